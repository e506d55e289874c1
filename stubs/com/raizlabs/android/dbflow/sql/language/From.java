package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

/** Stand-in for DBFlow 4's FROM (DBFlow is not served by any registry). */
public class From<TModel> {
    private final Select select;
    private final Class<TModel> table;

    From(Select select, Class<TModel> table) {
        this.select = select;
        this.table = table;
    }

    /**
     * Offers only where(); DBFlow's From also joins and runs queries.
     */
    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    Class<TModel> getTable() {
        return table;
    }

    String getQuery() {
        return select.getQuery() + "FROM " + FlowManager.getModelAdapter(table).getTableName();
    }
}
