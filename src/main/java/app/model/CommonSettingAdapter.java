/*
 * Maps CommonSetting objects to and from the Fara419CommonSetting table for DBFlow. The fixed SQL
 * strings define the table and the insert, update and delete statements, and the bind methods fill
 * their placeholders from the model's getters in the same column order. Booleans are stored as
 * INTEGER 1 or 0, and a missing or NULL column reads back as false. The id column is the primary
 * key, and exists, delete and update all find a row by it.
 */
package app.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CommonSettingAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<CommonSetting> {
    /**
     * These column properties are used for query building, and ID_COLUMN also forms the primary
     * key condition in getPrimaryConditionClause.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> ID_COLUMN = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(CommonSetting.class, "id");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> PLAY_DEFAULT_AUDIO_COLUMN =
            new com.raizlabs.android.dbflow.sql.language.property.Property<Boolean>(CommonSetting.class, "playDefaultAudio");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> PLAY_BLACK_DEFAULT_AUDIO_COLUMN =
            new com.raizlabs.android.dbflow.sql.language.property.Property<Boolean>(CommonSetting.class, "playblackDefaultAudio");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> ALARM_VIBRATION_COLUMN =
            new com.raizlabs.android.dbflow.sql.language.property.Property<Boolean>(CommonSetting.class, "alarmVibration");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> ALARM_BELL_COLUMN =
            new com.raizlabs.android.dbflow.sql.language.property.Property<Boolean>(CommonSetting.class, "alarmBell");

    /**
     * The columns are listed in the same order as the table's columns and the insert placeholders.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[] {ID_COLUMN,PLAY_DEFAULT_AUDIO_COLUMN,PLAY_BLACK_DEFAULT_AUDIO_COLUMN,ALARM_VIBRATION_COLUMN,ALARM_BELL_COLUMN};

    public CommonSettingAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final Class<CommonSetting> getModelClass() {
        return CommonSetting.class;
    }

    @Override
    public final CommonSetting newInstance() {
        return new CommonSetting();
    }

    @Override
    public final String getTableName() {
        return "`Fara419CommonSetting`";
    }

    @Override
    public final String getCreationQuery() {
        // Creates the table only if it is absent; id is the primary key and each boolean gets an
        // INTEGER column.
        return "CREATE TABLE IF NOT EXISTS `Fara419CommonSetting`(`id` TEXT, `playDefaultAudio` INTEGER, `playblackDefaultAudio` INTEGER, `alarmVibration` INTEGER, `alarmBell` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Fara419CommonSetting` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are six placeholders: five for the new values and a last one for the WHERE id, all
        // bound by bindToUpdateStatement.
        return "UPDATE `Fara419CommonSetting` SET `id`=?,`playDefaultAudio`=?,`playblackDefaultAudio`=?,`alarmVibration`=?,`alarmBell`=? WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Fara419CommonSetting`(`id`,`playDefaultAudio`,`playblackDefaultAudio`,`alarmVibration`,`alarmBell`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CommonSetting model) {
        statement.bindStringOrNull(1, model.getId());
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CommonSetting model, int start) {
        // Positions are offset by start, so start 0 binds the five values to placeholders 1 to 5
        // of the insert statement.
        statement.bindStringOrNull(start + 1, model.getId());
        // True is bound as 1 and false as 0, which matches the INTEGER columns.
        statement.bindLong(start + 2, model.isPlayDefaultAudio() ? 1L : 0L);
        statement.bindLong(start + 3, model.isPlayblackDefaultAudio() ? 1L : 0L);
        statement.bindLong(start + 4, model.isAlarmVibration() ? 1L : 0L);
        statement.bindLong(start + 5, model.isAlarmBell() ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, CommonSetting model) {
        // Keys are the backtick-quoted column names, and booleans are stored as 1 or 0.
        values.put("`id`", model.getId());
        values.put("`playDefaultAudio`", model.isPlayDefaultAudio() ? 1 : 0);
        values.put("`playblackDefaultAudio`", model.isPlayblackDefaultAudio() ? 1 : 0);
        values.put("`alarmVibration`", model.isAlarmVibration() ? 1 : 0);
        values.put("`alarmBell`", model.isAlarmBell() ? 1 : 0);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CommonSetting model) {
        statement.bindStringOrNull(1, model.getId());
        statement.bindLong(2, model.isPlayDefaultAudio() ? 1L : 0L);
        statement.bindLong(3, model.isPlayblackDefaultAudio() ? 1L : 0L);
        statement.bindLong(4, model.isAlarmVibration() ? 1L : 0L);
        statement.bindLong(5, model.isAlarmBell() ? 1L : 0L);
        // The id is bound again for the WHERE clause. With the same value in both places the row
        // keeps its key and only the other four columns change.
        statement.bindStringOrNull(6, model.getId());
    }

    @Override
    public final boolean exists(CommonSetting model, DatabaseWrapper wrapper) {
        // Counts the rows that match the primary key condition; any match means the model exists.
        return SQLite.selectCountOf().from(CommonSetting.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CommonSetting model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The clause has a single equality on id, because that is the only primary key column.
        clause.and(ID_COLUMN.eq(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CommonSetting model) {
        // The id is read by column name, and the cursor's default is used when the column is
        // absent.
        model.setId(cursor.getStringOrDefault("id"));
        int index_playDefaultAudio = cursor.getColumnIndex("playDefaultAudio");
        // A missing column (index -1) or a NULL value yields false, so rows without these columns
        // still load.
        if(index_playDefaultAudio != -1 && !cursor.isNull(index_playDefaultAudio)) {
            model.setPlayDefaultAudio(cursor.getBoolean(index_playDefaultAudio));
        } else {
            model.setPlayDefaultAudio(false);
        }
        int index_playblackDefaultAudio = cursor.getColumnIndex("playblackDefaultAudio");
        if(index_playblackDefaultAudio != -1 && !cursor.isNull(index_playblackDefaultAudio)) {
            model.setPlayblackDefaultAudio(cursor.getBoolean(index_playblackDefaultAudio));
        } else {
            model.setPlayblackDefaultAudio(false);
        }
        int index_alarmVibration = cursor.getColumnIndex("alarmVibration");
        if(index_alarmVibration != -1 && !cursor.isNull(index_alarmVibration)) {
            model.setAlarmVibration(cursor.getBoolean(index_alarmVibration));
        } else {
            model.setAlarmVibration(false);
        }
        int index_alarmBell = cursor.getColumnIndex("alarmBell");
        if(index_alarmBell != -1 && !cursor.isNull(index_alarmBell)) {
            model.setAlarmBell(cursor.getBoolean(index_alarmBell));
        } else {
            model.setAlarmBell(false);
        }
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String name) {
        // Quoting the name first lets both id and `id` reach the same case.
        String columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(name);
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
                // Any name other than the five column names is rejected.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
