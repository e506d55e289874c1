package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow 4's saver for tables with an autoincrement key (DBFlow is not served by any
 * registry): a model whose key is still 0 is inserted without it, so SQLite picks the key; a model
 * that has one is inserted with it.
 */
public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {

    @Override
    public synchronized long insert(TModel model, DatabaseWrapper wrapper) {
        if (!getModelAdapter().hasAutoIncrement(model)) {
            return super.insert(model, wrapper);
        }
        DatabaseStatement compiledStatement = getModelAdapter().getCompiledStatement(wrapper);
        try {
            getModelAdapter().bindToStatement(compiledStatement, model);
            return execute(model, compiledStatement);
        } finally {
            compiledStatement.close();
        }
    }
}
