package com.raizlabs.android.dbflow.config;

import app.db.DbConfig;
import app.db.IgnoreDeviceTable;
import app.model.CommonSettingAdapter;
import app.model.PrePointAdapter2;

/**
 * The app's databases, written by hand where DBFlow's annotation processor would generate this
 * class: FlowManager.init loads it by this name. It registers the DbConfig database and its three
 * tables.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        DatabaseDefinition database = new DatabaseDefinition() {
            @Override
            public Class<?> getAssociatedDatabaseClassFile() {
                return DbConfig.class;
            }

            @Override
            public String getDatabaseName() {
                return DbConfig.DATABASE_NAME;
            }

            @Override
            public int getDatabaseVersion() {
                return DbConfig.DATABASE_VERSION;
            }
        };
        database.addModelAdapter(new IgnoreDeviceTable(database), this);
        database.addModelAdapter(new PrePointAdapter2(database), this);
        database.addModelAdapter(new CommonSettingAdapter(database), this);
    }
}
