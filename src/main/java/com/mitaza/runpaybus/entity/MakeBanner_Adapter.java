/*
 * Maps MakeBanner objects to rows of the MakeBanner SQLite table for DBFlow. It binds model fields
 * into ContentValues or prepared statements, reads rows back from a Cursor, and supplies the
 * table's SQL. Column positions follow one fixed order: tId, then op, name, id, create_date,
 * oss_key, url and update_date. The binding methods, the insert queries and the creation query
 * must all keep that order in step. tId is the auto-incrementing primary key; it is left out of
 * the plain insert so SQLite assigns it, and it is written back through updateAutoIncrement.
 */
package com.mitaza.runpaybus.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class MakeBanner_Adapter extends ModelAdapter<MakeBanner> {
    /**
     * Creates a Model Adapter given a {@link DatabaseHolder}
     *
     * @param holder {@link com.raizlabs.android.dbflow.config.DatabaseHolder}.
     */
    public MakeBanner_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return MakeBanner_Table.getAllColumnProperties();
    }

    @Override
    public final Class<MakeBanner> getModelClass() {
        return MakeBanner.class;
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        return MakeBanner_Table.getProperty(columnName);
    }

    @Override
    public final void bindToContentValues(ContentValues values, MakeBanner model) {
        if (model.tId != null) {
            values.put(MakeBanner_Table.tId.getCursorKey(), model.tId);
        } else {
            values.putNull(MakeBanner_Table.tId.getCursorKey());
        }
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MakeBanner model, int startBindIndex) {
        if (model.getOp() != null) {
            statement.bindString(1 + startBindIndex, model.getOp());
        } else {
            statement.bindNull(1 + startBindIndex);
        }
        if (model.getName() != null) {
            statement.bindString(2 + startBindIndex, model.getName());
        } else {
            statement.bindNull(2 + startBindIndex);
        }
        if (model.getId() != null) {
            statement.bindString(3 + startBindIndex, model.getId());
        } else {
            statement.bindNull(3 + startBindIndex);
        }
        if (model.getCreate_date() != null) {
            // The boxed Long is unboxed for bindLong only after the null check, which avoids a
            // NullPointerException.
            statement.bindLong(4 + startBindIndex, model.getCreate_date());
        } else {
            statement.bindNull(4 + startBindIndex);
        }
        if (model.getOss_key() != null) {
            statement.bindString(5 + startBindIndex, model.getOss_key());
        } else {
            statement.bindNull(5 + startBindIndex);
        }
        if (model.getUrl() != null) {
            statement.bindString(6 + startBindIndex, model.getUrl());
        } else {
            statement.bindNull(6 + startBindIndex);
        }
        if (model.getUpdate_date() != null) {
            statement.bindLong(7 + startBindIndex, model.getUpdate_date());
        } else {
            statement.bindNull(7 + startBindIndex);
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, MakeBanner model) {
        if (model.getOp() != null) {
            values.put(MakeBanner_Table.op.getCursorKey(), model.getOp());
        } else {
            values.putNull(MakeBanner_Table.op.getCursorKey());
        }
        if (model.getName() != null) {
            values.put(MakeBanner_Table.name.getCursorKey(), model.getName());
        } else {
            values.putNull(MakeBanner_Table.name.getCursorKey());
        }
        if (model.getId() != null) {
            values.put(MakeBanner_Table.id.getCursorKey(), model.getId());
        } else {
            values.putNull(MakeBanner_Table.id.getCursorKey());
        }
        if (model.getCreate_date() != null) {
            values.put(MakeBanner_Table.create_date.getCursorKey(), model.getCreate_date());
        } else {
            values.putNull(MakeBanner_Table.create_date.getCursorKey());
        }
        if (model.getOss_key() != null) {
            values.put(MakeBanner_Table.oss_key.getCursorKey(), model.getOss_key());
        } else {
            values.putNull(MakeBanner_Table.oss_key.getCursorKey());
        }
        if (model.getUrl() != null) {
            values.put(MakeBanner_Table.url.getCursorKey(), model.getUrl());
        } else {
            values.putNull(MakeBanner_Table.url.getCursorKey());
        }
        if (model.getUpdate_date() != null) {
            values.put(MakeBanner_Table.update_date.getCursorKey(), model.getUpdate_date());
        } else {
            values.putNull(MakeBanner_Table.update_date.getCursorKey());
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, MakeBanner model) {
        // tId takes position 1 of the compiled statement; binding NULL to an INTEGER PRIMARY KEY
        // lets SQLite pick a new key.
        if (model.tId != null) {
            statement.bindLong(1, model.tId);
        } else {
            statement.bindNull(1);
        }
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final boolean exists(MakeBanner model, DatabaseWrapper wrapper) {
        // The guard reduces to tId being null or positive. A tId of 0 or below returns false
        // without any query; otherwise a COUNT over rows matching the primary key clause decides,
        // so for tId 5 it is true only if a row with tId 5 exists.
        return ((model.tId != null && model.tId > 0) || model.tId == null) && new Select(Method.count())
        .from(MakeBanner.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final Number getAutoIncrementingId(MakeBanner model) {
        return model.tId;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(MakeBanner model) {
        // Matches on tId alone, the single primary key column.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(MakeBanner_Table.tId.eq(model.tId));
        return clause;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, MakeBanner model) {
        // getColumnIndex returns -1 when the cursor lacks the column. That case and a SQL NULL
        // both set the field to null, so a partial projection clears fields on a reused model
        // rather than keeping old values.
        int indexTId = cursor.getColumnIndex("tId");
        if(indexTId != -1 && !cursor.isNull(indexTId)) {
            model.tId = cursor.getLong(indexTId);
        } else {
            model.tId = null;
        }
        int indexOp = cursor.getColumnIndex("op");
        if(indexOp != -1 && !cursor.isNull(indexOp)) {
            model.setOp(cursor.getString(indexOp));
        } else {
            model.setOp(null);
        }
        int indexName = cursor.getColumnIndex("name");
        if(indexName != -1 && !cursor.isNull(indexName)) {
            model.setName(cursor.getString(indexName));
        } else {
            model.setName(null);
        }
        int indexId = cursor.getColumnIndex("id");
        if(indexId != -1 && !cursor.isNull(indexId)) {
            model.setId(cursor.getString(indexId));
        } else {
            model.setId(null);
        }
        int indexCreateDate = cursor.getColumnIndex("create_date");
        if(indexCreateDate != -1 && !cursor.isNull(indexCreateDate)) {
            // Dates are read with getLong to match the INTEGER columns in the creation query.
            model.setCreate_date(cursor.getLong(indexCreateDate));
        } else {
            model.setCreate_date(null);
        }
        int indexOssKey = cursor.getColumnIndex("oss_key");
        if(indexOssKey != -1 && !cursor.isNull(indexOssKey)) {
            model.setOss_key(cursor.getString(indexOssKey));
        } else {
            model.setOss_key(null);
        }
        int indexUrl = cursor.getColumnIndex("url");
        if(indexUrl != -1 && !cursor.isNull(indexUrl)) {
            model.setUrl(cursor.getString(indexUrl));
        } else {
            model.setUrl(null);
        }
        int indexUpdateDate = cursor.getColumnIndex("update_date");
        if(indexUpdateDate != -1 && !cursor.isNull(indexUpdateDate)) {
            model.setUpdate_date(cursor.getLong(indexUpdateDate));
        } else {
            model.setUpdate_date(null);
        }
    }

    @Override
    public final MakeBanner newInstance() {
        return new MakeBanner();
    }

    @Override
    public final void updateAutoIncrement(MakeBanner model, Number id) {
        // Stores the given id as a Long via longValue, whatever Number subclass it arrives as.
        model.tId = id.longValue();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "tId";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes tId as the first of eight placeholders, matching bindToStatement.
        return "INSERT INTO `MakeBanner`(`tId`,`op`,`name`,`id`,`create_date`,`oss_key`,`url`,`update_date`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT on tId keeps SQLite from reusing keys of deleted rows; IF NOT EXISTS makes
        // repeated creation harmless.
        return "CREATE TABLE IF NOT EXISTS `MakeBanner`(`tId` INTEGER PRIMARY KEY AUTOINCREMENT,`op` TEXT,`name` TEXT,`id` TEXT,`create_date` INTEGER,`oss_key` TEXT,`url` TEXT,`update_date` INTEGER);";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Seven placeholders without tId, matching bindToInsertStatement with startBindIndex 0.
        return "INSERT INTO `MakeBanner`(`op`,`name`,`id`,`create_date`,`oss_key`,`url`,`update_date`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        // Quoted in backticks like the table name in the queries above.
        return "`MakeBanner`";
    }
}
