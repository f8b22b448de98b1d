// Stand-in for DBFlow 3 (not served by any registry): BaseModel, whose save/insert/update/delete/exists/load
// go through the ModelAdapter registered for the model's class.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BaseModel {
    public void save() {
        adapter().save(this);
    }

    public void insert() {
        adapter().insert(this);
    }

    public void update() {
        adapter().update(this);
    }

    public void delete() {
        adapter().delete(this);
    }

    public boolean exists() {
        return adapter().exists(this);
    }

    public void load() {
        adapter().load(this);
    }

    private ModelAdapter adapter() {
        return FlowManager.getModelAdapter(getClass());
    }
}
