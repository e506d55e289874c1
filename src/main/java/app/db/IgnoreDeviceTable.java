/*
 * Maps the IgnoreDevice model onto a two-column SQLite table through DBFlow's ModelAdapter
 * contract. The adapter supplies the create, insert, update and delete SQL. Its bind methods fill
 * each statement's placeholders from the model's public fields in matching order. The primary key
 * dwNodeId drives deletes, updates, existence checks and the primary condition clause. isIgnore is
 * stored as an integer 0 or 1 and read back as a boolean.
 */
package app.db;

import android.content.ContentValues;

import com.ValneRel.project.flowdb.IgnoreDevice;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class IgnoreDeviceTable extends ModelAdapter<IgnoreDevice> {


  /**
   * Column handles used to build typed query conditions, as getPrimaryConditionClause does with
   * DW_NODE_ID.
   */
  public static final Property<String> DW_NODE_ID = new Property<>(IgnoreDevice.class, "dwNodeId");

  public static final Property<Boolean> IS_IGNORE = new Property<>(IgnoreDevice.class, "isIgnore");

  public final static IProperty[] ALL_PROPERTIES = { DW_NODE_ID,IS_IGNORE };

  public IgnoreDeviceTable(DatabaseDefinition ValneRelDatabase){
    super(ValneRelDatabase);
  }

  @Override
  public final Class<IgnoreDevice> getModelClass() {
    return IgnoreDevice.class;
  }


  @Override
  public final String getTableName() {
    return "`IgnoreDevice`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // dwNodeId is the primary key, so at most one row exists per id; isIgnore holds the 0 or 1
    // written by the bind methods.
    return "CREATE TABLE IF NOT EXISTS `IgnoreDevice`(`dwNodeId` TEXT, `isIgnore` INTEGER, PRIMARY KEY(`dwNodeId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `IgnoreDevice`(`dwNodeId`,`isIgnore`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The third placeholder is the WHERE key, which is why bindToUpdateStatement binds dwNodeId at
    // both position 1 and position 3.
    return "UPDATE `IgnoreDevice` SET `dwNodeId`=?,`isIgnore`=? WHERE `dwNodeId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `IgnoreDevice` WHERE `dwNodeId`=?";
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, IgnoreDevice model) {
    databaseStatement.bindStringOrNull(1, model.dwNodeId);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, IgnoreDevice model, int start) {
    // start is an offset into the statement's placeholders; with start 0 the id goes to position 1
    // and the flag to position 2.
    databaseStatement.bindStringOrNull(start + 1, model.dwNodeId);
    databaseStatement.bindLong(start + 2, (model.isIgnore) ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, IgnoreDevice model) {
    databaseStatement.bindStringOrNull(1, model.dwNodeId);
    databaseStatement.bindLong(2, (model.isIgnore) ? 1L : 0L);
    databaseStatement.bindStringOrNull(3, model.dwNodeId);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, IgnoreDevice model) {
    contentValues.put("`dwNodeId`", model.dwNodeId);
    contentValues.put("`isIgnore`", (model.isIgnore) ? 1 : 0);
  }

  @Override
  public final boolean exists(IgnoreDevice model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary key clause, so the result depends only on dwNodeId, never
    // on isIgnore.
    return SQLite.selectCountOf().from(IgnoreDevice.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, IgnoreDevice model) {
    model.dwNodeId = cursor.getStringOrDefault("dwNodeId");
    // getColumnIndex returns -1 when the column is absent from the cursor; that case and a NULL
    // value both load as false.
    int index_isIgnore = cursor.getColumnIndex("isIgnore");
    if (index_isIgnore != -1 && !cursor.isNull(index_isIgnore)) {
      model.isIgnore = cursor.getBoolean(index_isIgnore);
    } else {
      model.isIgnore = false;
    }
  }

  @Override
  public final IgnoreDevice newInstance() {
    return new IgnoreDevice();
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(IgnoreDevice model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(DW_NODE_ID.eq(model.dwNodeId));
    return clause;
  }


  @Override
  public final Property getProperty(String quoted) {
    // quoteIfNeeded adds backticks when they are missing, so both dwNodeId and `dwNodeId` match;
    // any other name throws IllegalArgumentException.
    switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(quoted)) {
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
