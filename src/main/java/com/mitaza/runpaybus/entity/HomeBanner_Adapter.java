/*
 * Converts HomeBanner objects to and from rows of the `HomeBanner` SQLite table for DBFlow. Writes
 * go through bindToStatement or bindToInsertStatement for compiled SQL, or through
 * bindToContentValues and bindToInsertValues for ContentValues. Reads go through loadFromCursor.
 * The tId key is read by getAutoIncrementingId and written back by updateAutoIncrement. Column
 * names come from HomeBanner_Table and the SQL strings at the end of the class, so bind positions
 * must stay in step with the column order in those strings.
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

public final class HomeBanner_Adapter extends ModelAdapter<HomeBanner> {

    @SuppressWarnings("unused")
    public HomeBanner_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        // The holder argument is unused; only the database definition is passed to the superclass.
        super(databaseDefinition);
    }

    @Override
    public final BaseProperty getProperty(String name) {
        return HomeBanner_Table.getProperty(name);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return HomeBanner_Table.getAllColumnProperties();
    }

    /**
     * A newly built HomeBanner has tId null, so this returns null until a key is assigned through
     * updateAutoIncrement, loadFromCursor or direct assignment.
     */
    @Override
    public final Number getAutoIncrementingId(HomeBanner o) {
        return o.tId;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "tId";
    }

    @Override
    public final Class<HomeBanner> getModelClass() {
        return HomeBanner.class;
    }

    @Override
    public final String getTableName() {
        return "`HomeBanner`";
    }

    /**
     * Stores the database-assigned key back into the model after an insert. id must not be null,
     * because longValue() is called on it.
     */
    @Override
    public final void updateAutoIncrement(HomeBanner o, Number id) {
        o.tId = id.longValue();
    }

    /**
     * Identifies a row by tId alone, so update, delete and exists act on the single row with that
     * key.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(HomeBanner o) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(HomeBanner_Table.tId.eq((o.tId)));
        return clause;
    }

    /**
     * Fills the full insert from getCompiledStatementQuery. tId goes to position 1, then
     * bindToInsertStatement with start 1 puts the other seven columns at positions 2 through 8.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, HomeBanner o) {
        Long paramtId;

        paramtId = (Long)o.tId;
        // A null tId is bound as SQL NULL. For an INTEGER PRIMARY KEY column, that lets SQLite
        // choose the key itself.
        if (((Long)paramtId) != null) {
            statement.bindLong(1, paramtId);
        } else {
            statement.bindNull(1);
        }
        bindToInsertStatement(statement, o, 1);
    }

    /**
     * Binds the seven non-key columns at start+1 through start+7, in the order op, name, id,
     * create_date, oss_key, url, update_date. With start 0 they fill positions 1 to 7 of
     * getInsertStatementQuery; with start 1 they follow tId. Changing this order without changing
     * the SQL strings would store values in the wrong columns.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, HomeBanner o, int start) {
        String paramop;
        String paramname;
        String paramid;
        Long paramcreate_date;
        String paramoss_key;
        String paramurl;
        Long paramupdate_date;

        // Each null field is bound as NULL rather than skipped, so every placeholder gets a value
        // even when the banner is only partly filled.
        paramop = (String)o.getOp();
        if (((String)paramop) != null) {
            statement.bindString(start + 1, paramop);
        } else {
            statement.bindNull(start + 1);
        }

        paramname = (String)o.getName();
        if (((String)paramname) != null) {
            statement.bindString(start + 2, paramname);
        } else {
            statement.bindNull(start + 2);
        }

        paramid = (String)o.getId();
        if (((String)paramid) != null) {
            statement.bindString(start + 3, paramid);
        } else {
            statement.bindNull(start + 3);
        }

        // Dates are bound as longs to match the INTEGER columns in getCreationQuery.
        paramcreate_date = (Long)o.getCreate_date();
        if (((Long)paramcreate_date) != null) {
            statement.bindLong(start + 4, paramcreate_date);
        } else {
            statement.bindNull(start + 4);
        }

        paramoss_key = (String)o.getOss_key();
        if (((String)paramoss_key) != null) {
            statement.bindString(start + 5, paramoss_key);
        } else {
            statement.bindNull(start + 5);
        }

        paramurl = (String)o.getUrl();
        if (((String)paramurl) != null) {
            statement.bindString(start + 6, paramurl);
        } else {
            statement.bindNull(start + 6);
        }

        paramupdate_date = (Long)o.getUpdate_date();
        if (((Long)paramupdate_date) != null) {
            statement.bindLong(start + 7, paramupdate_date);
        } else {
            statement.bindNull(start + 7);
        }

    }

    /**
     * Builds a keyed ContentValues holding all eight columns, tId included. Entries are matched by
     * key, so their order here does not matter, unlike the positional statement binds.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, HomeBanner o) {
        Long paramtId;
        String paramop;
        String paramname;
        String paramid;
        String paramoss_key;
        String paramurl;
        Long paramupdate_date;
        Long paramcreate_date;

        // A null tId is written with putNull, so the ContentValues always carries a tId entry.
        paramtId = (Long)o.tId;
        if (((Long)paramtId) != null) {
            contentValues.put(HomeBanner_Table.tId.getCursorKey(), paramtId);
        } else {
            contentValues.putNull(HomeBanner_Table.tId.getCursorKey());
        }

        paramop = (String)o.getOp();
        if (((String)paramop) != null) {
            contentValues.put(HomeBanner_Table.op.getCursorKey(), paramop);
        } else {
            contentValues.putNull(HomeBanner_Table.op.getCursorKey());
        }

        paramname = (String)o.getName();
        if (((String)paramname) != null) {
            contentValues.put(HomeBanner_Table.name.getCursorKey(), paramname);
        } else {
            contentValues.putNull(HomeBanner_Table.name.getCursorKey());
        }

        paramid = (String)o.getId();
        if (((String)paramid) != null) {
            contentValues.put(HomeBanner_Table.id.getCursorKey(), paramid);
        } else {
            contentValues.putNull(HomeBanner_Table.id.getCursorKey());
        }

        paramcreate_date = (Long)o.getCreate_date();
        if (((Long)paramcreate_date) != null) {
            contentValues.put(HomeBanner_Table.create_date.getCursorKey(), paramcreate_date);
        } else {
            contentValues.putNull(HomeBanner_Table.create_date.getCursorKey());
        }

        paramoss_key = (String)o.getOss_key();
        if (((String)paramoss_key) != null) {
            contentValues.put(HomeBanner_Table.oss_key.getCursorKey(), paramoss_key);
        } else {
            contentValues.putNull(HomeBanner_Table.oss_key.getCursorKey());
        }

        paramurl = (String)o.getUrl();
        if (((String)paramurl) != null) {
            contentValues.put(HomeBanner_Table.url.getCursorKey(), paramurl);
        } else {
            contentValues.putNull(HomeBanner_Table.url.getCursorKey());
        }

        paramupdate_date = (Long)o.getUpdate_date();
        if (((Long)paramupdate_date) != null) {
            contentValues.put(HomeBanner_Table.update_date.getCursorKey(), paramupdate_date);
        } else {
            contentValues.putNull(HomeBanner_Table.update_date.getCursorKey());
        }

    }

    /**
     * Works like bindToContentValues but leaves out tId, so the database assigns the key on
     * insert.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, HomeBanner o) {
        String paramop;
        String paramname;
        String paramid;
        String paramoss_key;
        String paramurl;
        Long paramupdate_date;
        Long paramcreate_date;

        paramop = (String)o.getOp();
        if (((String)paramop) != null) {
            contentValues.put(HomeBanner_Table.op.getCursorKey(), paramop);
        } else {
            contentValues.putNull(HomeBanner_Table.op.getCursorKey());
        }

        paramname = (String)o.getName();
        if (((String)paramname) != null) {
            contentValues.put(HomeBanner_Table.name.getCursorKey(), paramname);
        } else {
            contentValues.putNull(HomeBanner_Table.name.getCursorKey());
        }

        paramid = (String)o.getId();
        if (((String)paramid) != null) {
            contentValues.put(HomeBanner_Table.id.getCursorKey(), paramid);
        } else {
            contentValues.putNull(HomeBanner_Table.id.getCursorKey());
        }

        paramcreate_date = (Long)o.getCreate_date();
        if (((Long)paramcreate_date) != null) {
            contentValues.put(HomeBanner_Table.create_date.getCursorKey(), paramcreate_date);
        } else {
            contentValues.putNull(HomeBanner_Table.create_date.getCursorKey());
        }

        paramoss_key = (String)o.getOss_key();
        if (((String)paramoss_key) != null) {
            contentValues.put(HomeBanner_Table.oss_key.getCursorKey(), paramoss_key);
        } else {
            contentValues.putNull(HomeBanner_Table.oss_key.getCursorKey());
        }

        paramurl = (String)o.getUrl();
        if (((String)paramurl) != null) {
            contentValues.put(HomeBanner_Table.url.getCursorKey(), paramurl);
        } else {
            contentValues.putNull(HomeBanner_Table.url.getCursorKey());
        }

        paramupdate_date = (Long)o.getUpdate_date();
        if (((Long)paramupdate_date) != null) {
            contentValues.put(HomeBanner_Table.update_date.getCursorKey(), paramupdate_date);
        } else {
            contentValues.putNull(HomeBanner_Table.update_date.getCursorKey());
        }

    }

    /**
     * Returns false straight away for a tId of zero or below, without querying. For a null or
     * positive tId it counts rows matching getPrimaryConditionClause and returns true when the
     * count exceeds 0. For example, tId 5 runs the count and is true only if row 5 is stored; tId
     * -1 is false with no query.
     */
    @Override
    public final boolean exists(HomeBanner o, DatabaseWrapper wrapper) {
        return ((o.tId != null && o.tId > 0)
        || o.tId == null) && new Select(Method.count())
        .from(HomeBanner.class).where(getPrimaryConditionClause(o)).count(wrapper) > 0;

    }

    /**
     * Reads columns by name, so cursor column order does not matter. A column that is absent from
     * the cursor (index -1) or holds SQL NULL sets the field to null, which overwrites any earlier
     * value on a reused object.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, HomeBanner o) {
        int index_tId = cursor.getColumnIndex("tId");
        if(index_tId != -1 && !cursor.isNull(index_tId)) {
            o.tId = cursor.getLong(index_tId);
        } else {
            o.tId = null;
        }

        int index_op = cursor.getColumnIndex("op");
        if(index_op != -1 && !cursor.isNull(index_op)) {
            o.setOp(cursor.getString(index_op));
        } else {
            o.setOp(null);
        }

        int index_name = cursor.getColumnIndex("name");
        if(index_name != -1 && !cursor.isNull(index_name)) {
            o.setName(cursor.getString(index_name));
        } else {
            o.setName(null);
        }

        int index_id = cursor.getColumnIndex("id");
        if(index_id != -1 && !cursor.isNull(index_id)) {
            o.setId(cursor.getString(index_id));
        } else {
            o.setId(null);
        }

        int index_create_date = cursor.getColumnIndex("create_date");
        if(index_create_date != -1 && !cursor.isNull(index_create_date)) {
            // Dates come back as longs, mirroring how bindToInsertStatement wrote them.
            o.setCreate_date(cursor.getLong(index_create_date));
        } else {
            o.setCreate_date(null);
        }

        int index_oss_key = cursor.getColumnIndex("oss_key");
        if(index_oss_key != -1 && !cursor.isNull(index_oss_key)) {
            o.setOss_key(cursor.getString(index_oss_key));
        } else {
            o.setOss_key(null);
        }

        int index_url = cursor.getColumnIndex("url");
        if(index_url != -1 && !cursor.isNull(index_url)) {
            o.setUrl(cursor.getString(index_url));
        } else {
            o.setUrl(null);
        }

        int index_update_date = cursor.getColumnIndex("update_date");
        if(index_update_date != -1 && !cursor.isNull(index_update_date)) {
            o.setUpdate_date(cursor.getLong(index_update_date));
        } else {
            o.setUpdate_date(null);
        }
    }

    /**
     * Supplies a fresh model with every field null, ready for loadFromCursor to fill.
     */
    @Override
    public final HomeBanner newInstance() {
        return new HomeBanner();
    }

    /**
     * Has eight placeholders matching bindToStatement, which binds tId first and the other columns
     * at positions 2 to 8.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `HomeBanner`(`tId`,`op`,`name`,`id`,`create_date`,`oss_key`,`url`,`update_date`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS lets creation run again without error when the table is already present. tId
     * is an AUTOINCREMENT INTEGER PRIMARY KEY, the two dates are INTEGER and the remaining columns
     * are TEXT, matching the bind types used above.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `HomeBanner`(`tId` INTEGER PRIMARY KEY AUTOINCREMENT,`op` TEXT,`name` TEXT,`id` TEXT,`create_date` INTEGER,`oss_key` TEXT,`url` TEXT,`update_date` INTEGER);";
    }

    /**
     * Has seven placeholders and no tId, for inserts where the database assigns the key. Positions
     * line up with bindToInsertStatement when start is 0.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `HomeBanner`(`op`,`name`,`id`,`create_date`,`oss_key`,`url`,`update_date`) VALUES (?,?,?,?,?,?,?)";
    }
}
