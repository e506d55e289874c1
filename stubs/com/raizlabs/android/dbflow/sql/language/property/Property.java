package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/** Stand-in for DBFlow 4's table column (DBFlow is not served by any registry). */
public class Property<T> implements IProperty<Property<T>> {
    private final String columnName;

    /** The table is not needed here: queries name their table in from(). */
    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    public Operator<T> eq(T value) {
        return Operator.<T>op(getQuery()).eq(value);
    }
}
