package app.model;

import android.content.ContentValues;

import f.w.a.a.j.e.u;
import f.w.a.a.j.e.x;
import f.w.a.a.k.m.i_2;
import f.w.a.a.k.m.j_2;

/**
 * The column order here must match the order of the ? placeholders in the INSERT and UPDATE
 * strings and in the binding methods.
 */
public final class CommonSettingAdapter extends f.w.a.a.k.g_2<CommonSetting> {
    public static final f.w.a.a.j.e.h0.c_2<String> ID_COLUMN = new f.w.a.a.j.e.h0.c_2<String>(CommonSetting.class, "id");
    public static final f.w.a.a.j.e.h0.c_2<Boolean> PLAY_DEFAULT_AUDIO_COLUMN =
            new f.w.a.a.j.e.h0.c_2<Boolean>(CommonSetting.class, "playDefaultAudio");
    public static final f.w.a.a.j.e.h0.c_2<Boolean> PLAY_BLACK_DEFAULT_AUDIO_COLUMN =
            new f.w.a.a.j.e.h0.c_2<Boolean>(CommonSetting.class, "playblackDefaultAudio");
    public static final f.w.a.a.j.e.h0.c_2<Boolean> ALARM_VIBRATION_COLUMN =
            new f.w.a.a.j.e.h0.c_2<Boolean>(CommonSetting.class, "alarmVibration");
    public static final f.w.a.a.j.e.h0.c_2<Boolean> ALARM_BELL_COLUMN =
            new f.w.a.a.j.e.h0.c_2<Boolean>(CommonSetting.class, "alarmBell");

    /**
     * Same order as the columns in the CREATE and INSERT statements.
     */
    public static final f.w.a.a.j.e.h0.a[] ALL_COLUMN_PROPERTIES = new f.w.a.a.j.e.h0.a[] {ID_COLUMN,PLAY_DEFAULT_AUDIO_COLUMN,PLAY_BLACK_DEFAULT_AUDIO_COLUMN,ALARM_VIBRATION_COLUMN,ALARM_BELL_COLUMN};

    public CommonSettingAdapter(f.w.a.a.e.b databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final Class<CommonSetting> F() {
        return CommonSetting.class;
    }

    @Override
    public final CommonSetting Q() {
        return new CommonSetting();
    }

    @Override
    public final String m() {
        return "`Fara419CommonSetting`";
    }

    @Override
    public final String p0() {
        // id is a TEXT primary key and is not generated, so every row has to be given its own id.
        return "CREATE TABLE IF NOT EXISTS `Fara419CommonSetting`(`id` TEXT, `playDefaultAudio` INTEGER, `playblackDefaultAudio` INTEGER, `alarmVibration` INTEGER, `alarmBell` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String s0() {
        return "DELETE FROM `Fara419CommonSetting` WHERE `id`=?";
    }

    @Override
    public final String E0() {
        // id appears both in SET and in WHERE, and both take model.getId(). An update can
        // therefore never change a row's id.
        return "UPDATE `Fara419CommonSetting` SET `id`=?,`playDefaultAudio`=?,`playblackDefaultAudio`=?,`alarmVibration`=?,`alarmBell`=? WHERE `id`=?";
    }

    @Override
    public final String o0() {
        return "INSERT INTO `Fara419CommonSetting`(`id`,`playDefaultAudio`,`playblackDefaultAudio`,`alarmVibration`,`alarmBell`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final f.w.a.a.j.e.h0.a[] b0() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void b(f.w.a.a.k.m.g_2 statement, CommonSetting model) {
        statement.j(1, model.getId());
    }

    @Override
    public final void y(f.w.a.a.k.m.g_2 statement, CommonSetting model, int start) {
        statement.j(start + 1, model.getId());
        statement.g(start + 2, model.isPlayDefaultAudio() ? 1L : 0L);
        statement.g(start + 3, model.isPlayblackDefaultAudio() ? 1L : 0L);
        statement.g(start + 4, model.isAlarmVibration() ? 1L : 0L);
        statement.g(start + 5, model.isAlarmBell() ? 1L : 0L);
    }

    @Override
    public final void g(ContentValues values, CommonSetting model) {
        values.put("`id`", model.getId());
        values.put("`playDefaultAudio`", model.isPlayDefaultAudio() ? 1 : 0);
        values.put("`playblackDefaultAudio`", model.isPlayblackDefaultAudio() ? 1 : 0);
        values.put("`alarmVibration`", model.isAlarmVibration() ? 1 : 0);
        values.put("`alarmBell`", model.isAlarmBell() ? 1 : 0);
    }

    @Override
    public final void w(f.w.a.a.k.m.g_2 statement, CommonSetting model) {
        statement.j(1, model.getId());
        statement.g(2, model.isPlayDefaultAudio() ? 1L : 0L);
        statement.g(3, model.isPlayblackDefaultAudio() ? 1L : 0L);
        statement.g(4, model.isAlarmVibration() ? 1L : 0L);
        statement.g(5, model.isAlarmBell() ? 1L : 0L);
        statement.j(6, model.getId());
    }

    @Override
    public final boolean D(CommonSetting model, i_2 wrapper) {
        return x.j().H(CommonSetting.class).j1(I(model)).S(wrapper);
    }

    @Override
    public final u I(CommonSetting model) {
        u clause = u.m1();
        clause.j1(ID_COLUMN.f0(model.getId()));
        return clause;
    }

    @Override
    public final void N(j_2 cursor, CommonSetting model) {
        model.setId(cursor.l1("id"));
        int index_playDefaultAudio = cursor.getColumnIndex("playDefaultAudio");
        if(index_playDefaultAudio != -1 && !cursor.isNull(index_playDefaultAudio)) {
            model.setPlayDefaultAudio(cursor.h(index_playDefaultAudio));
        } else {
            model.setPlayDefaultAudio(false);
        }
        int index_playblackDefaultAudio = cursor.getColumnIndex("playblackDefaultAudio");
        if(index_playblackDefaultAudio != -1 && !cursor.isNull(index_playblackDefaultAudio)) {
            model.setPlayblackDefaultAudio(cursor.h(index_playblackDefaultAudio));
        } else {
            model.setPlayblackDefaultAudio(false);
        }
        int index_alarmVibration = cursor.getColumnIndex("alarmVibration");
        if(index_alarmVibration != -1 && !cursor.isNull(index_alarmVibration)) {
            model.setAlarmVibration(cursor.h(index_alarmVibration));
        } else {
            model.setAlarmVibration(false);
        }
        int index_alarmBell = cursor.getColumnIndex("alarmBell");
        if(index_alarmBell != -1 && !cursor.isNull(index_alarmBell)) {
            model.setAlarmBell(cursor.h(index_alarmBell));
        } else {
            model.setAlarmBell(false);
        }
    }

    @Override
    public final f.w.a.a.j.e.h0.c_2 A0(String name) {
        String columnName = f.w.a.a.j.c_2.q1(name);
        switch (columnName) {
            case "`id`" : {
                return ID_COLUMN;
            }
            case "`playDefaultAudio`" : {
                return PLAY_DEFAULT_AUDIO_COLUMN;
            }
            case "`playblackDefaultAudio`" : {
                return PLAY_BLACK_DEFAULT_AUDIO_COLUMN;
            }
            case "`alarmVibration`" : {
                return ALARM_VIBRATION_COLUMN;
            }
            case "`alarmBell`" : {
                return ALARM_BELL_COLUMN;
            }
            default : {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
