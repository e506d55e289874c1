/*
 * Renders the SELECT text by appending the FROM part, conditions joined only by AND, then ORDER BY
 * and LIMIT; unlike DBFlow's Where, there is no GROUP BY, HAVING or OFFSET, and queryList reads
 * each row through the model adapter's loadFromCursor.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for DBFlow 4's WHERE (DBFlow is not served by any registry): the conditions are joined by AND. */
public class Where<TModel> {
    private final From<TModel> from;
    private final SQLOperator[] conditions;
    private final List<String> orderBys = new ArrayList<>();
    private int limit = -1;

    Where(From<TModel> from, SQLOperator[] conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orderBys.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<TModel> limit(int count) {
        limit = count;
        return this;
    }

    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder().append(from.getQuery());
        for (int i = 0; i < conditions.length; i++) {
            queryBuilder.append(i == 0 ? " WHERE " : " AND ");
            conditions[i].appendConditionToQuery(queryBuilder);
        }
        if (!orderBys.isEmpty()) {
            queryBuilder.append(" ORDER BY ").append(String.join(",", orderBys));
        }
        if (limit >= 0) {
            queryBuilder.append(" LIMIT ").append(limit);
        }
        return queryBuilder.getQuery();
    }

    /** The rows, in order; an empty list when there are none. */
    public List<TModel> queryList() {
        ModelAdapter<TModel> modelAdapter = FlowManager.getModelAdapter(from.getTable());
        List<TModel> models = new ArrayList<>();
        try (FlowCursor cursor = modelAdapter.getDatabaseDefinition().getWritableDatabase().rawQuery(getQuery(), null)) {
            while (cursor.moveToNext()) {
                models.add(modelAdapter.loadFromCursor(cursor));
            }
        }
        return models;
    }

    /** The first row, or null when there is none. */
    public TModel querySingle() {
        limit(1);
        List<TModel> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    /** As in DBFlow, the query's first column as a number is above 0: meant for selectCountOf(). */
    public boolean hasData(DatabaseWrapper databaseWrapper) {
        DatabaseStatement statement = databaseWrapper.compileStatement(getQuery());
        try {
            return statement.simpleQueryForLong() > 0;
        } finally {
            statement.close();
        }
    }
}
