package com.raizlabs.android.dbflow.sql.language;

/** Stand-in for DBFlow 4's SELECT (DBFlow is not served by any registry): all columns, or COUNT(*) from {@link SQLite#selectCountOf()}. */
public class Select {
    private final String columns;

    public Select() {
        this("*");
    }

    Select(String columns) {
        this.columns = columns;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(this, table);
    }

    String getQuery() {
        return "SELECT " + columns + " ";
    }
}
