// Stand-in for DBFlow 3 (not served by any registry): Where, a query with its conditions, run on the model's
// database: count, or rows loaded through the model's adapter. Values go in as selection arguments.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers only and, count, queryList and querySingle. DBFlow's Where also has or, orderBy, limit
 * and offset.
 */
public class Where<T> {
    private final From<T> from;
    private final ConditionGroup conditions = ConditionGroup.clause();

    Where(From<T> from, SQLCondition... conditions) {
        this.from = from;
        for (SQLCondition condition : conditions) {
            this.conditions.and(condition);
        }
    }

    public Where<T> and(SQLCondition condition) {
        conditions.and(condition);
        return this;
    }

    /** Runs the query and returns the first column of its first row as a number (COUNT(*) when no column is selected). */
    public long count(DatabaseWrapper wrapper) {
        String columns = from.select.properties.length == 0 ? "COUNT(*)" : from.select.columns();
        try (Cursor cursor = query(wrapper, columns, "")) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    public long count() {
        return count(database());
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = query(database(), from.select.columns(), "")) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        try (Cursor cursor = query(database(), from.select.columns(), " LIMIT 1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        }
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }

    private Cursor query(DatabaseWrapper wrapper, String columns, String suffix) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM ")
                .append(FlowManager.getModelAdapter(from.table).getTableName());
        List<Object> args = new ArrayList<>();
        if (conditions.size() > 0) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        sql.append(suffix);
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(args.get(i));
        }
        return wrapper.rawQuery(sql.toString(), selectionArgs);
    }
}
