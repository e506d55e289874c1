package com.raizlabs.android.dbflow.config;

/** Stand-in for DBFlow 4's entry point (DBFlow is not served by any registry). */
public class FlowManager {
    private static FlowConfig config;

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
    }
}
