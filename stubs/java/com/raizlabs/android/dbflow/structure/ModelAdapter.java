// Stand-in for DBFlow 3 (not served by any registry): ModelAdapter, the base of the generated *_Adapter classes.
// The generated half maps a model to its table; this half does the work over the model's database:
// save (update if the row exists, else insert), insert (through the compiled insert queries), update,
// delete and load (by the primary-key clause), exists. Values are always bound as parameters.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared half runs its SQL right away on the model's database and sends no change notification
 * when a row is saved, inserted, updated or deleted, whereas DBFlow's ModelAdapter notifies
 * through the ContentResolver by default.
 */
public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;

    protected ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract IProperty[] getAllColumnProperties();

    public abstract Class<T> getModelClass();

    public abstract BaseProperty getProperty(String columnName);

    public abstract String getTableName();

    public abstract T newInstance();

    public abstract void bindToContentValues(ContentValues contentValues, T model);

    public abstract void bindToInsertValues(ContentValues contentValues, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract String getCompiledStatementQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getCreationQuery();

    public boolean exists(T model) {
        return exists(model, database());
    }

    public void save(T model) {
        DatabaseWrapper db = database();
        if (!exists(model, db) || update(model, db) == 0) {
            insert(model, db);
        }
    }

    public long insert(T model) {
        return insert(model, database());
    }

    public boolean update(T model) {
        return update(model, database()) > 0;
    }

    /** Deletes the model's row; its key is then 0, so a later save inserts it as a new row. */
    public boolean delete(T model) {
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(getTableName()).append(" WHERE ");
        List<Object> args = new ArrayList<>();
        getPrimaryConditionClause(model).appendConditionToQuery(sql, args);
        boolean deleted = execute(database(), sql.toString(), args) > 0;
        if (deleted) {
            updateAutoIncrement(model, 0);
        }
        return deleted;
    }

    /** Reloads the model's fields from its row, if the row exists. */
    public void load(T model) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(getTableName()).append(" WHERE ");
        List<Object> args = new ArrayList<>();
        getPrimaryConditionClause(model).appendConditionToQuery(sql, args);
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(args.get(i));
        }
        try (Cursor cursor = database().rawQuery(sql.append(" LIMIT 1").toString(), selectionArgs)) {
            if (cursor.moveToFirst()) {
                loadFromCursor(cursor, model);
            }
        }
    }

    /** A model that already has a key keeps it (the query with every column); otherwise SQLite assigns one. */
    private long insert(T model, DatabaseWrapper db) {
        Number key = getAutoIncrementingId(model);
        boolean withKey = key != null && key.longValue() > 0;
        // The statement is compiled again on every insert and closed afterwards, whereas DBFlow's
        // ModelAdapter keeps its compiled insert statement for reuse.
        DatabaseStatement statement = db.compileStatement(withKey ? getCompiledStatementQuery() : getInsertStatementQuery());
        try {
            if (withKey) {
                bindToStatement(statement, model);
            } else {
                bindToInsertStatement(statement, model, 0);
            }
            long id = statement.executeInsert();
            if (id > -1) {
                updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    private long update(T model, DatabaseWrapper db) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        StringBuilder sql = new StringBuilder("UPDATE ").append(getTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (String key : values.keySet()) {
            sql.append(args.isEmpty() ? "" : ",").append(QueryBuilder.quoteIfNeeded(key)).append("=?");
            args.add(values.get(key));
        }
        sql.append(" WHERE ");
        getPrimaryConditionClause(model).appendConditionToQuery(sql, args);
        return execute(db, sql.toString(), args);
    }

    private DatabaseWrapper database() {
        return databaseDefinition.getWritableDatabase();
    }

    private static long execute(DatabaseWrapper db, String sql, List<Object> args) {
        DatabaseStatement statement = db.compileStatement(sql);
        try {
            for (int i = 0; i < args.size(); i++) {
                Object value = args.get(i);
                if (value == null) {
                    statement.bindNull(i + 1);
                } else if (value instanceof Boolean) {
                    statement.bindLong(i + 1, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    statement.bindDouble(i + 1, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    statement.bindLong(i + 1, ((Number) value).longValue());
                } else {
                    statement.bindString(i + 1, value.toString());
                }
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
