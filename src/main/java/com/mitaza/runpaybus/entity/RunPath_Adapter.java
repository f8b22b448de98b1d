/*
 * Maps RunPath objects to and from the SQLite table RunPath for DBFlow. It supplies the table name
 * and the creation and insert SQL, binds object fields to statement placeholders or ContentValues,
 * reads rows back from a Cursor, and builds the primary-key condition on tId. The binding methods
 * must follow the column order written in the two insert queries, because placeholders are filled
 * by position. tId is the auto-increment key: an insert without it lets the database choose a
 * value, which updateAutoIncrement then copies into the object.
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

public final class RunPath_Adapter extends ModelAdapter<RunPath> {
    /**
     * The DatabaseHolder argument is not used; only the definition is passed to the base class.
     */
    public RunPath_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<RunPath> getModelClass() {
        return RunPath.class;
    }

    @Override
    public final String getTableName() {
        return "`RunPath`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return RunPath_Table.getAllColumnProperties();
    }

    @Override
    public final BaseProperty getProperty(String str) {
        return RunPath_Table.getProperty(str);
    }

    @Override
    public final RunPath newInstance() {
        return new RunPath();
    }

    /**
     * tId is the autoincrement primary key declared in getCreationQuery, and getAutoIncrementingId
     * and updateAutoIncrement read and write it.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "tId";
    }

    /**
     * Column names are wrapped in backquotes because index is an SQL keyword and would not parse
     * bare; booleans are stored as INTEGER and floats as REAL.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `RunPath`(`tId` INTEGER PRIMARY KEY AUTOINCREMENT,`runId` TEXT,`index` INTEGER,`longitude` REAL,`latitude` REAL,`bearing` REAL,`step` INTEGER,`speed` REAL,`accuracy` REAL,`data` INTEGER,`abandon` INTEGER);";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, RunPath runPath, int i) {
        String str = runPath.runId;
        if (str != null) {
            databaseStatement.bindString(i + 1, str);
        } else {
            databaseStatement.bindNull(i + 1);
        }
        databaseStatement.bindLong(i + 2, runPath.index);
        databaseStatement.bindDouble(i + 3, runPath.longitude);
        databaseStatement.bindDouble(i + 4, runPath.latitude);
        // bearing, speed and accuracy are floats widened to double for binding, so a stored value
        // may show extra digits; for example, 0.1f becomes about 0.10000000149.
        databaseStatement.bindDouble(i + 5, runPath.bearing);
        databaseStatement.bindLong(i + 6, runPath.step);
        databaseStatement.bindDouble(i + 7, runPath.speed);
        databaseStatement.bindDouble(i + 8, runPath.accuracy);
        databaseStatement.bindLong(i + 9, runPath.data);
        databaseStatement.bindLong(i + 10, runPath.abandon ? 1 : 0);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, RunPath runPath) {
        Long l = runPath.tId;
        if (l != null) {
            contentValues.put(RunPath_Table.tId.getCursorKey(), l);
        } else {
            contentValues.putNull(RunPath_Table.tId.getCursorKey());
        }
        bindToInsertValues(contentValues, runPath);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, RunPath runPath) {
        String str = runPath.runId;
        if (str != null) {
            contentValues.put(RunPath_Table.runId.getCursorKey(), str);
        } else {
            contentValues.putNull(RunPath_Table.runId.getCursorKey());
        }
        contentValues.put(RunPath_Table.index.getCursorKey(), Long.valueOf(runPath.index));
        contentValues.put(RunPath_Table.longitude.getCursorKey(), Double.valueOf(runPath.longitude));
        contentValues.put(RunPath_Table.latitude.getCursorKey(), Double.valueOf(runPath.latitude));
        contentValues.put(RunPath_Table.bearing.getCursorKey(), Float.valueOf(runPath.bearing));
        contentValues.put(RunPath_Table.step.getCursorKey(), Long.valueOf(runPath.step));
        contentValues.put(RunPath_Table.speed.getCursorKey(), Float.valueOf(runPath.speed));
        contentValues.put(RunPath_Table.accuracy.getCursorKey(), Float.valueOf(runPath.accuracy));
        contentValues.put(RunPath_Table.data.getCursorKey(), Long.valueOf(runPath.data));
        contentValues.put(RunPath_Table.abandon.getCursorKey(), Integer.valueOf(runPath.abandon ? 1 : 0));
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, RunPath runPath) {
        Long l = runPath.tId;
        if (l != null) {
            databaseStatement.bindLong(1, l);
        } else {
            databaseStatement.bindNull(1);
        }
        bindToInsertStatement(databaseStatement, runPath, 1);
    }

    @Override
    public final void updateAutoIncrement(RunPath runPath, Number number) {
        runPath.tId = number.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(RunPath runPath) {
        return runPath.tId;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `RunPath`(`runId`,`index`,`longitude`,`latitude`,`bearing`,`step`,`speed`,`accuracy`,`data`,`abandon`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `RunPath`(`tId`,`runId`,`index`,`longitude`,`latitude`,`bearing`,`step`,`speed`,`accuracy`,`data`,`abandon`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, RunPath runPath) {
        int columnIndex = cursor.getColumnIndex("tId");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            runPath.tId = null;
        } else {
            runPath.tId = cursor.getLong(columnIndex);
        }
        int columnIndex2 = cursor.getColumnIndex("runId");
        if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) {
            runPath.runId = null;
        } else {
            runPath.runId = cursor.getString(columnIndex2);
        }
        int columnIndex3 = cursor.getColumnIndex("index");
        if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) {
            runPath.index = 0L;
        } else {
            runPath.index = cursor.getLong(columnIndex3);
        }
        int columnIndex4 = cursor.getColumnIndex("longitude");
        if (columnIndex4 == -1 || cursor.isNull(columnIndex4)) {
            runPath.longitude = 0.0;
        } else {
            runPath.longitude = cursor.getDouble(columnIndex4);
        }
        int columnIndex5 = cursor.getColumnIndex("latitude");
        if (columnIndex5 == -1 || cursor.isNull(columnIndex5)) {
            runPath.latitude = 0.0;
        } else {
            runPath.latitude = cursor.getDouble(columnIndex5);
        }
        int columnIndex6 = cursor.getColumnIndex("bearing");
        if (columnIndex6 == -1 || cursor.isNull(columnIndex6)) {
            runPath.bearing = 0.0F;
        } else {
            runPath.bearing = cursor.getFloat(columnIndex6);
        }
        int columnIndex7 = cursor.getColumnIndex("step");
        if (columnIndex7 == -1 || cursor.isNull(columnIndex7)) {
            runPath.step = 0L;
        } else {
            runPath.step = cursor.getLong(columnIndex7);
        }
        int columnIndex8 = cursor.getColumnIndex("speed");
        if (columnIndex8 == -1 || cursor.isNull(columnIndex8)) {
            runPath.speed = 0.0F;
        } else {
            runPath.speed = cursor.getFloat(columnIndex8);
        }
        int columnIndex9 = cursor.getColumnIndex("accuracy");
        if (columnIndex9 == -1 || cursor.isNull(columnIndex9)) {
            runPath.accuracy = 0.0F;
        } else {
            runPath.accuracy = cursor.getFloat(columnIndex9);
        }
        int columnIndex10 = cursor.getColumnIndex("data");
        if (columnIndex10 == -1 || cursor.isNull(columnIndex10)) {
            runPath.data = 0L;
        } else {
            runPath.data = cursor.getLong(columnIndex10);
        }
        int columnIndex11 = cursor.getColumnIndex("abandon");
        if (columnIndex11 == -1 || cursor.isNull(columnIndex11)) {
            runPath.abandon = false;
        } else {
            // Any stored value other than 1, such as 2, loads as false.
            runPath.abandon = cursor.getInt(columnIndex11) == 1;
        }
    }

    @Override
    public final boolean exists(RunPath runPath, DatabaseWrapper databaseWrapper) {
        if (runPath.tId != null && runPath.tId > 0 || runPath.tId == null) {
            if (new Select(Method.count()).from(RunPath.class).where(getPrimaryConditionClause(runPath)).count(databaseWrapper) > 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(RunPath runPath) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(RunPath_Table.tId.eq(runPath.tId));
        return clause;
    }
}
