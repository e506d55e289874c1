package com.raizlabs.android.dbflow.config;

import android.content.Context;

/** Stand-in for DBFlow 4's configuration (DBFlow is not served by any registry). */
public class FlowConfig {
    final Context context;
    final boolean openDatabasesOnInit;

    FlowConfig(Builder builder) {
        context = builder.context.getApplicationContext();
        openDatabasesOnInit = builder.openDatabasesOnInit;
    }

    /**
     * This builder keeps only the context and open-on-init; DBFlow's also takes per-database
     * configs.
     */
    public static class Builder {
        private final Context context;
        private boolean openDatabasesOnInit;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder openDatabasesOnInit(boolean open) {
            openDatabasesOnInit = open;
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
