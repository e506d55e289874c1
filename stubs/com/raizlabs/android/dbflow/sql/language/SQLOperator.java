package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/** Stand-in for DBFlow 4's condition interface (DBFlow is not served by any registry). */
public interface SQLOperator {

    void appendConditionToQuery(QueryBuilder queryBuilder);
}
