/*
 * Performs the same row mapping as HomeBanner_Adapter, but for ModelContainer objects, which hold
 * column values in a map keyed by column name instead of in HomeBanner fields. The constructor
 * records each column name and Java type in columnMap. The bind methods fetch values under those
 * names with getLongValue or getStringValue, and loadFromCursor puts them back. toModel and
 * toForeignKeyContainer convert between a container and a HomeBanner. The string keys used
 * throughout must match the column names in HomeBanner_Table and columnMap.
 */
package com.mitaza.runpaybus.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class HomeBanner_Container extends ModelContainerAdapter<HomeBanner>{

    /**
     * The holder argument is unused; only the database definition is passed to the superclass.
     */
    @SuppressWarnings("unused")
    public HomeBanner_Container(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);

        // Column Definitions
        columnMap.put("tId" , Long.class);
        // Types mirror the table: the key and the two dates are Long and the other columns String.
        // They agree with the getLongValue or getStringValue call used for each name in the
        // methods below.
        columnMap.put("op" , String.class);
        columnMap.put("name" , String.class);
        columnMap.put("id" , String.class);
        columnMap.put("create_date" , Long.class);
        columnMap.put("oss_key" , String.class);
        columnMap.put("url" , String.class);
        columnMap.put("update_date" , Long.class);

    }

    /**
     * Matches on the container's tId value only, the same key HomeBanner_Adapter uses for model
     * objects.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<HomeBanner, ?> model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(HomeBanner_Table.tId.eq((Long)model.getLongValue("tId")));
        return clause;
    }

    @Override
    public final Class<HomeBanner> getModelClass() {
        return HomeBanner.class;
    }

    /**
     * Names the same table as HomeBanner_Adapter, with the backtick quoting included in the
     * returned name.
     */
    @Override
    public final String getTableName() {
        return "`HomeBanner`";
    }

    /**
     * Binds tId at position 1, then the other seven values from position 2 on. This follows the
     * column order tId, op, name, id, create_date, oss_key, url, update_date used in
     * HomeBanner_Adapter's SQL.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, ModelContainer<HomeBanner, ?> model) {
        Long paramtId;
        paramtId = (Long)model.getLongValue("tId");
        // A null tId value is bound as SQL NULL, so SQLite can choose the key.
        if (((Long)paramtId) != null) {
            statement.bindLong(1, paramtId);
        } else {
            statement.bindNull(1);
        }

        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Positions start+1 to start+7 follow the same column order as
     * HomeBanner_Adapter.bindToInsertStatement. With start 1, op lands at 2 and update_date at 8.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<HomeBanner, ?> model, int start) {
        String paramop;
        String paramname;
        String paramid;
        Long paramcreate_date;
        String paramoss_key;
        String paramurl;
        Long paramupdate_date;

        // Strings are read with getStringValue, and the key and dates with getLongValue, the same
        // pairing recorded in columnMap. A null result is bound as SQL NULL.
        paramop = (String)model.getStringValue("op");
        if (((String)paramop) != null) {
            statement.bindString(start + 1, paramop);
        } else {
            statement.bindNull(start + 1);
        }
        paramname = (String)model.getStringValue("name");
        if (((String)paramname) != null) {
            statement.bindString(start + 2, paramname);
        } else {
            statement.bindNull(start + 2);
        }
        paramid = (String)model.getStringValue("id");
        if (((String)paramid) != null) {
            statement.bindString(start + 3, paramid);
        } else {
            statement.bindNull(start + 3);
        }
        // create_date, like update_date, is bound as a long for its INTEGER column.
        paramcreate_date = (Long)model.getLongValue("create_date");
        if (((Long)paramcreate_date) != null) {
            statement.bindLong(start + 4, paramcreate_date);
        } else {
            statement.bindNull(start + 4);
        }
        paramoss_key = (String)model.getStringValue("oss_key");
        if (((String)paramoss_key) != null) {
            statement.bindString(start + 5, paramoss_key);
        } else {
            statement.bindNull(start + 5);
        }
        paramurl = (String)model.getStringValue("url");
        if (((String)paramurl) != null) {
            statement.bindString(start + 6, paramurl);
        } else {
            statement.bindNull(start + 6);
        }
        paramupdate_date = (Long)model.getLongValue("update_date");
        if (((Long)paramupdate_date) != null) {
            statement.bindLong(start + 7, paramupdate_date);
        } else {
            statement.bindNull(start + 7);
        }

    }

    /**
     * Writes all eight columns, tId included, under the same getCursorKey names that
     * HomeBanner_Adapter uses.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, ModelContainer<HomeBanner, ?> model) {
        Long paramtId;
        String paramop;
        String paramname;
        String paramid;
        String paramoss_key;
        String paramurl;
        Long paramupdate_date;
        Long paramcreate_date;

        // Null values are written with putNull, so every column key is present in the
        // ContentValues even when the container holds null for it.
        paramtId = (Long)model.getLongValue("tId");
        if (((Long)paramtId) != null) {
            contentValues.put(HomeBanner_Table.tId.getCursorKey(), paramtId);
        } else {
            contentValues.putNull(HomeBanner_Table.tId.getCursorKey());
        }
        paramop = (String)model.getStringValue("op");
        if (((String)paramop) != null) {
            contentValues.put(HomeBanner_Table.op.getCursorKey(), paramop);
        } else {
            contentValues.putNull(HomeBanner_Table.op.getCursorKey());
        }
        paramname = (String)model.getStringValue("name");
        if (((String)paramname) != null) {
            contentValues.put(HomeBanner_Table.name.getCursorKey(), paramname);
        } else {
            contentValues.putNull(HomeBanner_Table.name.getCursorKey());
        }
        paramid = (String)model.getStringValue("id");
        if (((String)paramid) != null) {
            contentValues.put(HomeBanner_Table.id.getCursorKey(), paramid);
        } else {
            contentValues.putNull(HomeBanner_Table.id.getCursorKey());
        }
        paramcreate_date = (Long)model.getLongValue("create_date");
        if (((Long)paramcreate_date) != null) {
            contentValues.put(HomeBanner_Table.create_date.getCursorKey(), paramcreate_date);
        } else {
            contentValues.putNull(HomeBanner_Table.create_date.getCursorKey());
        }
        paramoss_key = (String)model.getStringValue("oss_key");
        if (((String)paramoss_key) != null) {
            contentValues.put(HomeBanner_Table.oss_key.getCursorKey(), paramoss_key);
        } else {
            contentValues.putNull(HomeBanner_Table.oss_key.getCursorKey());
        }
        paramurl = (String)model.getStringValue("url");
        if (((String)paramurl) != null) {
            contentValues.put(HomeBanner_Table.url.getCursorKey(), paramurl);
        } else {
            contentValues.putNull(HomeBanner_Table.url.getCursorKey());
        }
        paramupdate_date = (Long)model.getLongValue("update_date");
        if (((Long)paramupdate_date) != null) {
            contentValues.put(HomeBanner_Table.update_date.getCursorKey(), paramupdate_date);
        } else {
            contentValues.putNull(HomeBanner_Table.update_date.getCursorKey());
        }

    }

    /**
     * Leaves out tId, so an insert through these values lets the database assign the key. The
     * other seven columns are written as in bindToContentValues.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, ModelContainer<HomeBanner, ?> model) {
        String paramop;
        String paramname;
        String paramid;
        String paramoss_key;
        String paramurl;
        Long paramupdate_date;
        Long paramcreate_date;

        paramop = (String)model.getStringValue("op");
        if (((String)paramop) != null) {
            contentValues.put(HomeBanner_Table.op.getCursorKey(), paramop);
        } else {
            contentValues.putNull(HomeBanner_Table.op.getCursorKey());
        }
        paramname = (String)model.getStringValue("name");
        if (((String)paramname) != null) {
            contentValues.put(HomeBanner_Table.name.getCursorKey(), paramname);
        } else {
            contentValues.putNull(HomeBanner_Table.name.getCursorKey());
        }
        paramid = (String)model.getStringValue("id");
        if (((String)paramid) != null) {
            contentValues.put(HomeBanner_Table.id.getCursorKey(), paramid);
        } else {
            contentValues.putNull(HomeBanner_Table.id.getCursorKey());
        }
        paramcreate_date = (Long)model.getLongValue("create_date");
        if (((Long)paramcreate_date) != null) {
            contentValues.put(HomeBanner_Table.create_date.getCursorKey(), paramcreate_date);
        } else {
            contentValues.putNull(HomeBanner_Table.create_date.getCursorKey());
        }
        paramoss_key = (String)model.getStringValue("oss_key");
        if (((String)paramoss_key) != null) {
            contentValues.put(HomeBanner_Table.oss_key.getCursorKey(), paramoss_key);
        } else {
            contentValues.putNull(HomeBanner_Table.oss_key.getCursorKey());
        }
        paramurl = (String)model.getStringValue("url");
        if (((String)paramurl) != null) {
            contentValues.put(HomeBanner_Table.url.getCursorKey(), paramurl);
        } else {
            contentValues.putNull(HomeBanner_Table.url.getCursorKey());
        }
        paramupdate_date = (Long)model.getLongValue("update_date");
        if (((Long)paramupdate_date) != null) {
            contentValues.put(HomeBanner_Table.update_date.getCursorKey(), paramupdate_date);
        } else {
            contentValues.putNull(HomeBanner_Table.update_date.getCursorKey());
        }

    }

    /**
     * Returns false for a tId of zero or below. Otherwise, including a null tId, it counts rows
     * matching getPrimaryConditionClause and returns whether the count is above 0.
     * getLongValue("tId") is called up to three times here and once more inside the clause. For
     * example, tId 3 is true only if row 3 exists, while tId 0 is false with no query.
     */
    @Override
    public final boolean exists(ModelContainer<HomeBanner, ?> model, DatabaseWrapper wrapper) {
        return ((model.getLongValue("tId") != null && model.getLongValue("tId") > 0)
        || model.getLongValue("tId") == null) && new Select(Method.count())
        .from(HomeBanner.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;

    }

    /**
     * Copies each column found in the cursor into the container under its name. A column missing
     * from the cursor (index -1) or holding SQL NULL goes through putDefault instead of put, so
     * each of the eight names is written once per call.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<HomeBanner, ?> model) {
        int index_tId = cursor.getColumnIndex("tId");
        if(index_tId != -1 && !cursor.isNull(index_tId)){
            // Lookups are by column name, so the cursor's column order does not matter.
            model.put("tId", cursor.getLong(index_tId));
        } else {
            model.putDefault("tId");
        }
        int index_op = cursor.getColumnIndex("op");
        if(index_op != -1 && !cursor.isNull(index_op)){
            model.put("op", cursor.getString(index_op));
        } else {
            model.putDefault("op");
        }
        int index_name = cursor.getColumnIndex("name");
        if(index_name != -1 && !cursor.isNull(index_name)){
            model.put("name", cursor.getString(index_name));
        } else {
            model.putDefault("name");
        }
        int index_id = cursor.getColumnIndex("id");
        if(index_id != -1 && !cursor.isNull(index_id)){
            model.put("id", cursor.getString(index_id));
        } else {
            model.putDefault("id");
        }
        int index_create_date = cursor.getColumnIndex("create_date");
        if(index_create_date != -1 && !cursor.isNull(index_create_date)){
            // Dates are read with getLong, matching the Long type registered for them in
            // columnMap.
            model.put("create_date", cursor.getLong(index_create_date));
        } else {
            model.putDefault("create_date");
        }
        int index_oss_key = cursor.getColumnIndex("oss_key");
        if(index_oss_key != -1 && !cursor.isNull(index_oss_key)){
            model.put("oss_key", cursor.getString(index_oss_key));
        } else {
            model.putDefault("oss_key");
        }
        int index_url = cursor.getColumnIndex("url");
        if(index_url != -1 && !cursor.isNull(index_url)){
            model.put("url", cursor.getString(index_url));
        } else {
            model.putDefault("url");
        }
        int index_update_date = cursor.getColumnIndex("update_date");
        if(index_update_date != -1 && !cursor.isNull(index_update_date)){
            model.put("update_date", cursor.getLong(index_update_date));
        } else {
            model.putDefault("update_date");
        }
    }

    /**
     * Carries only tId, the primary key, so the resulting container identifies the banner row
     * without copying its other columns.
     */
    @Override
    public final ForeignKeyContainer<HomeBanner>toForeignKeyContainer(HomeBanner model) {
        ForeignKeyContainer<HomeBanner> foreignKeyContainer = new ForeignKeyContainer<>(HomeBanner.class);
        foreignKeyContainer.put(HomeBanner_Table.tId, model.tId);
        return foreignKeyContainer;
    }

    /**
     * Builds a new HomeBanner from the container's values. tId is assigned directly because
     * HomeBanner has no setter for it. Each column is read with the same getter type used when
     * binding.
     */
    @Override
    public final HomeBanner toModel(ModelContainer<HomeBanner, ?> container) {
        HomeBanner model = new HomeBanner();
        model.tId = container.getLongValue("tId");
        model.setOp(container.getStringValue("op"));
        model.setName(container.getStringValue("name"));
        model.setId(container.getStringValue("id"));
        // create_date and update_date come out as Long, matching the setter types, so a null value
        // passes through unchanged.
        model.setCreate_date(container.getLongValue("create_date"));
        model.setOss_key(container.getStringValue("oss_key"));
        model.setUrl(container.getStringValue("url"));
        model.setUpdate_date(container.getLongValue("update_date"));
        return model;
    }
}
