package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow 4's model saver (DBFlow is not served by any registry): save updates the
 * row when the adapter says it exists and inserts it otherwise, with the adapter's statements and
 * bindings.
 */
public class ModelSaver<TModel> {
    public static final int INSERT_FAILED = -1;

    private ModelAdapter<TModel> modelAdapter;

    public void setModelAdapter(ModelAdapter<TModel> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return modelAdapter;
    }

    protected DatabaseWrapper getWritableDatabase() {
        return modelAdapter.getDatabaseDefinition().getWritableDatabase();
    }

    public synchronized boolean save(TModel model) {
        DatabaseWrapper wrapper = getWritableDatabase();
        boolean exists = modelAdapter.exists(model, wrapper);
        if (exists) {
            exists = update(model, wrapper);
        }
        if (!exists) {
            exists = insert(model, wrapper) > INSERT_FAILED;
        }
        return exists;
    }

    public synchronized long insert(TModel model) {
        return insert(model, getWritableDatabase());
    }

    public synchronized long insert(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement insertStatement = modelAdapter.getInsertStatement(wrapper);
        try {
            modelAdapter.bindToInsertStatement(insertStatement, model);
            return execute(model, insertStatement);
        } finally {
            insertStatement.close();
        }
    }

    /** Runs a bound insert and hands the new row id to the model. */
    protected long execute(TModel model, DatabaseStatement insertStatement) {
        long id = insertStatement.executeInsert();
        if (id > INSERT_FAILED) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }

    public synchronized boolean update(TModel model) {
        return update(model, getWritableDatabase());
    }

    public synchronized boolean update(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement updateStatement = modelAdapter.getUpdateStatement(wrapper);
        try {
            modelAdapter.bindToUpdateStatement(updateStatement, model);
            return updateStatement.executeUpdateDelete() != 0;
        } finally {
            updateStatement.close();
        }
    }

    /** Deletes the row; like DBFlow, it then resets an autoincrement key to 0. */
    public synchronized boolean delete(TModel model) {
        DatabaseStatement deleteStatement = modelAdapter.getDeleteStatement(getWritableDatabase());
        try {
            modelAdapter.bindToDeleteStatement(deleteStatement, model);
            boolean success = deleteStatement.executeUpdateDelete() != 0;
            modelAdapter.updateAutoIncrement(model, 0);
            return success;
        } finally {
            deleteStatement.close();
        }
    }
}
