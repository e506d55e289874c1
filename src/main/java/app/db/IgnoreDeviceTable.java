package app.db;

import android.content.ContentValues;

import com.ValneRel.project.flowdb.IgnoreDevice;

import f.w.a.a.e.b;
import f.w.a.a.j.e.h0.a;
import f.w.a.a.j.e.h0.c_2;
import f.w.a.a.j.e.u;
import f.w.a.a.j.e.x;
import f.w.a.a.k.g_2;
import f.w.a.a.k.m.i_2;
import f.w.a.a.k.m.j_2;

/**
 * Maps IgnoreDevice to the IgnoreDevice table, with one row per dwNodeId because it is the primary
 * key.
 */
public final class IgnoreDeviceTable extends g_2<IgnoreDevice> {


  public static final c_2<String> DW_NODE_ID = new c_2<>(IgnoreDevice.class, "dwNodeId");

  public static final c_2<Boolean> IS_IGNORE = new c_2<>(IgnoreDevice.class, "isIgnore");

  /**
   * The order matches the column order used in the INSERT and UPDATE statements.
   */
  public final static a[] ALL_PROPERTIES = { DW_NODE_ID,IS_IGNORE };

  public IgnoreDeviceTable(b ValneRelDatabase){
    super(ValneRelDatabase);
  }

  @Override
  public final Class<IgnoreDevice> F() {
    return IgnoreDevice.class;
  }


  @Override
  public final String m() {
    return "`IgnoreDevice`";
  }

  @Override
  public final a[] b0() {
    return ALL_PROPERTIES;
  }

  @Override
  public final String p0() {
    // isIgnore is stored as INTEGER 1 or 0. A second insert with an existing dwNodeId violates the
    // primary key.
    return "CREATE TABLE IF NOT EXISTS `IgnoreDevice`(`dwNodeId` TEXT, `isIgnore` INTEGER, PRIMARY KEY(`dwNodeId`))";
  }

  @Override
  public final String o0() {
    return "INSERT INTO `IgnoreDevice`(`dwNodeId`,`isIgnore`) VALUES (?,?)";
  }

  @Override
  public final String E0() {
    return "UPDATE `IgnoreDevice` SET `dwNodeId`=?,`isIgnore`=? WHERE `dwNodeId`=?";
  }

  @Override
  public final String s0() {
    return "DELETE FROM `IgnoreDevice` WHERE `dwNodeId`=?";
  }

  @Override
  public final void b(f.w.a.a.k.m.g_2 databaseStatement, IgnoreDevice model) {
    databaseStatement.j(1, model.dwNodeId);
  }

  /**
   * Binds at offset start: with start 0, dwNodeId goes to parameter 1 and isIgnore to parameter 2,
   * matching the INSERT column list.
   */
  @Override
  public final void y(f.w.a.a.k.m.g_2 databaseStatement, IgnoreDevice model, int start) {
    databaseStatement.j(start + 1, model.dwNodeId);
    databaseStatement.g(start + 2, (model.isIgnore) ? 1L : 0L);
  }

  /**
   * Parameters 1 and 2 fill SET and parameter 3 fills WHERE. The key is rewritten with its own
   * value, so this cannot change a row's dwNodeId.
   */
  @Override
  public final void w(f.w.a.a.k.m.g_2 databaseStatement, IgnoreDevice model) {
    databaseStatement.j(1, model.dwNodeId);
    databaseStatement.g(2, (model.isIgnore) ? 1L : 0L);
    databaseStatement.j(3, model.dwNodeId);
  }

  /**
   * Keys keep the backtick quoting used in the SQL.
   */
  @Override
  public final void g(ContentValues contentValues, IgnoreDevice model) {
    contentValues.put("`dwNodeId`", model.dwNodeId);
    contentValues.put("`isIgnore`", (model.isIgnore) ? 1 : 0);
  }

  @Override
  public final boolean D(IgnoreDevice model, i_2 wrapper) {
    return x.j().H(IgnoreDevice.class).j1(I(model)).S(wrapper);
  }

  @Override
  public final void N(j_2 cursor, IgnoreDevice model) {
    model.dwNodeId = cursor.l1("dwNodeId");
    int index_isIgnore = cursor.getColumnIndex("isIgnore");
    // A missing or NULL isIgnore column reads as false.
    if (index_isIgnore != -1 && !cursor.isNull(index_isIgnore)) {
      model.isIgnore = cursor.h(index_isIgnore);
    } else {
      model.isIgnore = false;
    }
  }

  @Override
  public final IgnoreDevice Q() {
    return new IgnoreDevice();
  }

  @Override
  public final u I(IgnoreDevice model) {
    u clause = u.m1();
    clause.j1(DW_NODE_ID.f0(model.dwNodeId));
    return clause;
  }


  /**
   * Only the two backtick-quoted column names match; any other name throws
   * IllegalArgumentException.
   */
  @Override
  public final c_2 A0(String quoted) {
    switch (f.w.a.a.j.c_2.q1(quoted)) {
      case "`dwNodeId`" : {
        return DW_NODE_ID;
      }
      case "`isIgnore`" : {
        return IS_IGNORE;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
