package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/** Stand-in for DBFlow 4's base model (DBFlow is not served by any registry): its class's adapter does the work. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseModel {

    public boolean save() {
        return getModelAdapter().save(this);
    }

    public boolean delete() {
        return getModelAdapter().delete(this);
    }

    public boolean exists() {
        return getModelAdapter().exists(this);
    }

    private ModelAdapter getModelAdapter() {
        return FlowManager.getModelAdapter(getClass());
    }
}
