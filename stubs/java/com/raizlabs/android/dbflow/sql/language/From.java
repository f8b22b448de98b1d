// Stand-in for DBFlow 3 (not served by any registry): From, a Select bound to a model's table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class From<T> {
    final Select select;
    final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLCondition... conditions) {
        return new Where<>(this, conditions);
    }

    public long count(DatabaseWrapper wrapper) {
        return where().count(wrapper);
    }

    public long count() {
        return where().count();
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public T querySingle() {
        return where().querySingle();
    }
}
