// Stand-in for DBFlow 3 (not served by any registry): AlterTableMigration, which adds columns to a model's
// table (ALTER TABLE ... ADD COLUMN). Subclasses call addColumn in onPreMigrate; a column the table already
// has is left alone.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlterTableMigration<T> extends BaseMigration {
    private final Class<T> table;
    private final Map<String, SQLiteType> columns = new LinkedHashMap<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        columns.put(columnName, type);
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getModelAdapter(table).getTableName();
        List<String> existing;
        try (Cursor cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null)) {
            existing = Arrays.asList(cursor.getColumnNames());
        }
        for (Map.Entry<String, SQLiteType> column : columns.entrySet()) {
            if (!existing.contains(column.getKey())) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN "
                        + QueryBuilder.quoteIfNeeded(column.getKey()) + " " + column.getValue().name());
            }
        }
    }

    @Override
    public void onPostMigrate() {
        columns.clear();
    }
}
