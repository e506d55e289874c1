package com.raizlabs.android.dbflow.sql.language;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/**
 * Stand-in for DBFlow 4's column condition (DBFlow is not served by any registry). As in DBFlow,
 * the value is written into the SQL: numbers as they are, booleans as 1 or 0, null as NULL and
 * anything else as an escaped string.
 */
public class Operator<T> implements SQLOperator {
    private final String columnName;
    private String operation = "";
    private Object value;

    private Operator(String columnName) {
        this.columnName = columnName;
    }

    /** The column name is quoted already. */
    public static <T> Operator<T> op(String columnName) {
        return new Operator<>(columnName);
    }

    public Operator<T> eq(T value) {
        operation = "=";
        this.value = value;
        return this;
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder) {
        queryBuilder.append(columnName).append(operation).append(convertValueToString(value));
    }

    private static String convertValueToString(Object value) {
        if (value == null) {
            return "NULL";
        } else if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        } else if (value instanceof Number) {
            return String.valueOf(value);
        }
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
