package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Stand-in for DBFlow 4's entry point (DBFlow is not served by any registry). Like DBFlow, init
 * loads the app's {@code GeneratedDatabaseHolder} from this package by name.
 */
public class FlowManager {
    private static final String DEFAULT_DATABASE_HOLDER_CLASSNAME =
            FlowManager.class.getPackage().getName() + ".GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static DatabaseHolder databaseHolder;

    /**
     * A later init starts over with its own context: the databases opened before are closed, so a
     * new Application (as in each Robolectric test) does not write to the previous one's files.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        if (databaseHolder != null) {
            for (DatabaseDefinition databaseDefinition : databaseHolder.getDatabaseDefinitions()) {
                databaseDefinition.close();
            }
        }
        config = flowConfig;
        try {
            databaseHolder = (DatabaseHolder) Class.forName(DEFAULT_DATABASE_HOLDER_CLASSNAME)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load " + DEFAULT_DATABASE_HOLDER_CLASSNAME, e);
        }
        if (flowConfig.openDatabasesOnInit) {
            for (DatabaseDefinition databaseDefinition : databaseHolder.getDatabaseDefinitions()) {
                databaseDefinition.getWritableDatabase();
            }
        }
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("You must provide a valid FlowConfig instance. We recommend calling init() in your application class.");
        }
        return config.context;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition databaseDefinition = checkDatabaseHolder().getDatabase(databaseClass);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("Database: " + databaseClass.getName() + " is not a registered Database.");
        }
        return databaseDefinition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition databaseDefinition = checkDatabaseHolder().getDatabaseForTable(table);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("Model object: " + table.getName() + " is not registered with a Database.");
        }
        return databaseDefinition;
    }

    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> modelClass) {
        return getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
    }

    private static synchronized DatabaseHolder checkDatabaseHolder() {
        if (databaseHolder == null) {
            throw new IllegalStateException("The global database holder is not initialized. Ensure you call FlowManager.init() before accessing the database.");
        }
        return databaseHolder;
    }
}
