/*
 * Moves the sixteen columns of a Run row between a DBFlow ModelContainer, SQLite statements,
 * ContentValues and cursors, working on values held by column name instead of on Run fields.
 * Writes go through bindToContentValues or bindToStatement, which handle the tId key first and
 * then hand off to bindToInsertValues or bindToInsertStatement for the other fifteen columns.
 * Reads go through loadFromCursor into the container, and toModel then builds a Run from it.
 * exists and getPrimaryConditionClause identify a row by tId alone, and Run_Table supplies the
 * cursor keys and property objects, in the same column order that the binders use.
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

/**
 * Extends DBFlow's ModelContainerAdapter for Run, so every method here reads or fills a
 * ModelContainer keyed by column name rather than a Run instance, except toForeignKeyContainer,
 * which reads a Run.
 */
public final class Run_Container extends ModelContainerAdapter<Run> {
    public Run_Container(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The map records each column's Java type: tId is the boxed Long, so it can be null and is
        // read with getLongValue, while the Long.TYPE, Double.TYPE and Boolean.TYPE columns are
        // read through the primitive getters getLngValue, getDbleValue and getBoolValue.
        this.columnMap.put("tId", Long.class);
        this.columnMap.put("id", String.class);
        this.columnMap.put("startData", Long.TYPE);
        this.columnMap.put("stopData", Long.TYPE);
        this.columnMap.put("isRun", Boolean.TYPE);
        this.columnMap.put("taskId", String.class);
        this.columnMap.put("sportId", String.class);
        this.columnMap.put("type", String.class);
        this.columnMap.put("stepCount", Long.TYPE);
        this.columnMap.put("stopStepCount", Long.TYPE);
        this.columnMap.put("startStepCount", Long.TYPE);
        this.columnMap.put("lastStepCount", Long.TYPE);
        this.columnMap.put("runTimeCount", Long.TYPE);
        this.columnMap.put("kilometre", Double.TYPE);
        this.columnMap.put("speed", String.class);
        this.columnMap.put("energy", String.class);
    }

    /**
     * Ties this adapter to the Run model class.
     */
    public final Class<Run> getModelClass() {
        return Run.class;
    }

    /**
     * Fills ContentValues for every column including tId; a null tId is written as an explicit
     * NULL rather than left out, and the other fifteen columns then come from bindToInsertValues.
     */
    public final void bindToContentValues(ContentValues contentValues, ModelContainer<Run, ?> modelContainer) {
        Long longValue = modelContainer.getLongValue("tId");
        if (longValue != null) {
            contentValues.put(Run_Table.tId.getCursorKey(), longValue);
        } else {
            contentValues.putNull(Run_Table.tId.getCursorKey());
        }
        bindToInsertValues(contentValues, modelContainer);
    }

    /**
     * Binds the fifteen non-key columns to positions start+1 through start+15, in Run_Table column
     * order after tId; with start 0, id goes to 1 and energy to 15, and with start 1, as
     * bindToStatement passes, id goes to 2 and energy to 16. Each String column binds NULL when
     * the container has no value, while the numeric and boolean columns always bind a value from
     * the primitive getters.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ModelContainer<Run, ?> modelContainer, int start) {
        String stringValue = modelContainer.getStringValue("id");
        if (stringValue != null) {
            // Statement positions are 1-based, which is why the first column here is start + 1 and
            // not start.
            databaseStatement.bindString(start + 1, stringValue);
        } else {
            databaseStatement.bindNull(start + 1);
        }
        databaseStatement.bindLong(start + 2, modelContainer.getLngValue("startData"));
        databaseStatement.bindLong(start + 3, modelContainer.getLngValue("stopData"));
        // isRun is bound as the integer 1 or 0, because the statement has no boolean bind.
        databaseStatement.bindLong(start + 4, modelContainer.getBoolValue("isRun") ? 1 : 0);
        String stringValue2 = modelContainer.getStringValue("taskId");
        if (stringValue2 != null) {
            databaseStatement.bindString(start + 5, stringValue2);
        } else {
            databaseStatement.bindNull(start + 5);
        }
        String stringValue3 = modelContainer.getStringValue("sportId");
        if (stringValue3 != null) {
            databaseStatement.bindString(start + 6, stringValue3);
        } else {
            databaseStatement.bindNull(start + 6);
        }
        String stringValue4 = modelContainer.getStringValue("type");
        if (stringValue4 != null) {
            databaseStatement.bindString(start + 7, stringValue4);
        } else {
            databaseStatement.bindNull(start + 7);
        }
        databaseStatement.bindLong(start + 8, modelContainer.getLngValue("stepCount"));
        databaseStatement.bindLong(start + 9, modelContainer.getLngValue("stopStepCount"));
        databaseStatement.bindLong(start + 10, modelContainer.getLngValue("startStepCount"));
        databaseStatement.bindLong(start + 11, modelContainer.getLngValue("lastStepCount"));
        databaseStatement.bindLong(start + 12, modelContainer.getLngValue("runTimeCount"));
        // kilometre is the only double column, so it is the only one bound with bindDouble.
        databaseStatement.bindDouble(start + 13, modelContainer.getDbleValue("kilometre"));
        String stringValue5 = modelContainer.getStringValue("speed");
        if (stringValue5 != null) {
            databaseStatement.bindString(start + 14, stringValue5);
        } else {
            databaseStatement.bindNull(start + 14);
        }
        String stringValue6 = modelContainer.getStringValue("energy");
        if (stringValue6 != null) {
            databaseStatement.bindString(start + 15, stringValue6);
        } else {
            databaseStatement.bindNull(start + 15);
        }
    }

    /**
     * Writes the same fifteen columns as bindToInsertStatement, but keyed by Run_Table cursor keys
     * instead of positions; tId is left to bindToContentValues. isRun goes in as a Boolean object
     * here, unlike the 1 or 0 bound in statements.
     */
    public final void bindToInsertValues(ContentValues contentValues, ModelContainer<Run, ?> modelContainer) {
        String stringValue = modelContainer.getStringValue("id");
        if (stringValue != null) {
            contentValues.put(Run_Table.id.getCursorKey(), stringValue);
        } else {
            contentValues.putNull(Run_Table.id.getCursorKey());
        }
        // Long.valueOf boxes the primitive because ContentValues.put takes object types.
        contentValues.put(Run_Table.startData.getCursorKey(), Long.valueOf(modelContainer.getLngValue("startData")));
        contentValues.put(Run_Table.stopData.getCursorKey(), Long.valueOf(modelContainer.getLngValue("stopData")));
        contentValues.put(Run_Table.isRun.getCursorKey(), Boolean.valueOf(modelContainer.getBoolValue("isRun")));
        String stringValue2 = modelContainer.getStringValue("taskId");
        if (stringValue2 != null) {
            contentValues.put(Run_Table.taskId.getCursorKey(), stringValue2);
        } else {
            contentValues.putNull(Run_Table.taskId.getCursorKey());
        }
        String stringValue3 = modelContainer.getStringValue("sportId");
        if (stringValue3 != null) {
            contentValues.put(Run_Table.sportId.getCursorKey(), stringValue3);
        } else {
            contentValues.putNull(Run_Table.sportId.getCursorKey());
        }
        String stringValue4 = modelContainer.getStringValue("type");
        if (stringValue4 != null) {
            contentValues.put(Run_Table.type.getCursorKey(), stringValue4);
        } else {
            contentValues.putNull(Run_Table.type.getCursorKey());
        }
        contentValues.put(Run_Table.stepCount.getCursorKey(), Long.valueOf(modelContainer.getLngValue("stepCount")));
        contentValues.put(Run_Table.stopStepCount.getCursorKey(), Long.valueOf(modelContainer.getLngValue("stopStepCount")));
        contentValues.put(Run_Table.startStepCount.getCursorKey(), Long.valueOf(modelContainer.getLngValue("startStepCount")));
        contentValues.put(Run_Table.lastStepCount.getCursorKey(), Long.valueOf(modelContainer.getLngValue("lastStepCount")));
        contentValues.put(Run_Table.runTimeCount.getCursorKey(), Long.valueOf(modelContainer.getLngValue("runTimeCount")));
        contentValues.put(Run_Table.kilometre.getCursorKey(), Double.valueOf(modelContainer.getDbleValue("kilometre")));
        String stringValue5 = modelContainer.getStringValue("speed");
        if (stringValue5 != null) {
            contentValues.put(Run_Table.speed.getCursorKey(), stringValue5);
        } else {
            contentValues.putNull(Run_Table.speed.getCursorKey());
        }
        String stringValue6 = modelContainer.getStringValue("energy");
        if (stringValue6 != null) {
            contentValues.put(Run_Table.energy.getCursorKey(), stringValue6);
        } else {
            contentValues.putNull(Run_Table.energy.getCursorKey());
        }
    }

    /**
     * Binds tId at position 1, or NULL when it is absent, and then passes start 1 so the remaining
     * columns fill positions 2 through 16; changing either offset would shift every column onto
     * the wrong placeholder.
     */
    public final void bindToStatement(DatabaseStatement databaseStatement, ModelContainer<Run, ?> modelContainer) {
        Long longValue = modelContainer.getLongValue("tId");
        if (longValue != null) {
            databaseStatement.bindLong(1, longValue.longValue());
        } else {
            databaseStatement.bindNull(1);
        }
        bindToInsertStatement(databaseStatement, modelContainer, 1);
    }

    /**
     * Returns false without querying when tId is zero or negative, for example tId 0. For a
     * positive tId such as 5, or a null tId, it counts the rows matching getPrimaryConditionClause
     * and returns true only if that count is above zero.
     */
    public final boolean exists(ModelContainer<Run, ?> modelContainer, DatabaseWrapper databaseWrapper) {
        return (modelContainer.getLongValue("tId") != null && modelContainer.getLongValue("tId").longValue() > 0
                || modelContainer.getLongValue("tId") == null) && new Select(Method.count())
                .from(Run.class).where(getPrimaryConditionClause(modelContainer)).count(databaseWrapper) > 0;
    }

    /**
     * The primary key is tId alone, so the clause is a single equality on that column, using the
     * value taken from the container.
     */
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<Run, ?> modelContainer) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(Run_Table.tId.eq(modelContainer.getLongValue("tId")));
        return clause;
    }

    /**
     * Copies each column into the container by name, so cursor column order does not matter. A
     * column missing from the cursor (index -1) or holding SQL NULL gets putDefault instead, so a
     * cursor carrying only some of the columns still loads without error.
     */
    public final void loadFromCursor(Cursor cursor, ModelContainer<Run, ?> modelContainer) {
        int columnIndex = cursor.getColumnIndex("tId");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            modelContainer.putDefault("tId");
        } else {
            modelContainer.put("tId", Long.valueOf(cursor.getLong(columnIndex)));
        }
        int columnIndex2 = cursor.getColumnIndex("id");
        if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) {
            modelContainer.putDefault("id");
        } else {
            modelContainer.put("id", cursor.getString(columnIndex2));
        }
        int columnIndex3 = cursor.getColumnIndex("startData");
        if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) {
            modelContainer.putDefault("startData");
        } else {
            modelContainer.put("startData", Long.valueOf(cursor.getLong(columnIndex3)));
        }
        int columnIndex4 = cursor.getColumnIndex("stopData");
        if (columnIndex4 == -1 || cursor.isNull(columnIndex4)) {
            modelContainer.putDefault("stopData");
        } else {
            modelContainer.put("stopData", Long.valueOf(cursor.getLong(columnIndex4)));
        }
        int columnIndex5 = cursor.getColumnIndex("isRun");
        if (columnIndex5 == -1 || cursor.isNull(columnIndex5)) {
            modelContainer.putDefault("isRun");
        } else {
            // isRun is read back as the raw integer that bindToInsertStatement stores; toModel
            // turns it into a boolean through getBoolValue.
            modelContainer.put("isRun", Integer.valueOf(cursor.getInt(columnIndex5)));
        }
        int columnIndex6 = cursor.getColumnIndex("taskId");
        if (columnIndex6 == -1 || cursor.isNull(columnIndex6)) {
            modelContainer.putDefault("taskId");
        } else {
            modelContainer.put("taskId", cursor.getString(columnIndex6));
        }
        int columnIndex7 = cursor.getColumnIndex("sportId");
        if (columnIndex7 == -1 || cursor.isNull(columnIndex7)) {
            modelContainer.putDefault("sportId");
        } else {
            modelContainer.put("sportId", cursor.getString(columnIndex7));
        }
        int columnIndex8 = cursor.getColumnIndex("type");
        if (columnIndex8 == -1 || cursor.isNull(columnIndex8)) {
            modelContainer.putDefault("type");
        } else {
            modelContainer.put("type", cursor.getString(columnIndex8));
        }
        int columnIndex9 = cursor.getColumnIndex("stepCount");
        if (columnIndex9 == -1 || cursor.isNull(columnIndex9)) {
            modelContainer.putDefault("stepCount");
        } else {
            modelContainer.put("stepCount", Long.valueOf(cursor.getLong(columnIndex9)));
        }
        int columnIndex10 = cursor.getColumnIndex("stopStepCount");
        if (columnIndex10 == -1 || cursor.isNull(columnIndex10)) {
            modelContainer.putDefault("stopStepCount");
        } else {
            modelContainer.put("stopStepCount", Long.valueOf(cursor.getLong(columnIndex10)));
        }
        int columnIndex11 = cursor.getColumnIndex("startStepCount");
        if (columnIndex11 == -1 || cursor.isNull(columnIndex11)) {
            modelContainer.putDefault("startStepCount");
        } else {
            modelContainer.put("startStepCount", Long.valueOf(cursor.getLong(columnIndex11)));
        }
        int columnIndex12 = cursor.getColumnIndex("lastStepCount");
        if (columnIndex12 == -1 || cursor.isNull(columnIndex12)) {
            modelContainer.putDefault("lastStepCount");
        } else {
            modelContainer.put("lastStepCount", Long.valueOf(cursor.getLong(columnIndex12)));
        }
        int columnIndex13 = cursor.getColumnIndex("runTimeCount");
        if (columnIndex13 == -1 || cursor.isNull(columnIndex13)) {
            modelContainer.putDefault("runTimeCount");
        } else {
            modelContainer.put("runTimeCount", Long.valueOf(cursor.getLong(columnIndex13)));
        }
        int columnIndex14 = cursor.getColumnIndex("kilometre");
        if (columnIndex14 == -1 || cursor.isNull(columnIndex14)) {
            modelContainer.putDefault("kilometre");
        } else {
            modelContainer.put("kilometre", Double.valueOf(cursor.getDouble(columnIndex14)));
        }
        int columnIndex15 = cursor.getColumnIndex("speed");
        if (columnIndex15 == -1 || cursor.isNull(columnIndex15)) {
            modelContainer.putDefault("speed");
        } else {
            modelContainer.put("speed", cursor.getString(columnIndex15));
        }
        int columnIndex16 = cursor.getColumnIndex("energy");
        if (columnIndex16 == -1 || cursor.isNull(columnIndex16)) {
            modelContainer.putDefault("energy");
        } else {
            modelContainer.put("energy", cursor.getString(columnIndex16));
        }
    }

    /**
     * Holds only tId, the same single column that getPrimaryConditionClause matches on.
     */
    public final ForeignKeyContainer<Run> toForeignKeyContainer(Run run) {
        ForeignKeyContainer<Run> foreignKeyContainer = new ForeignKeyContainer<>(Run.class);
        foreignKeyContainer.put(Run_Table.tId, run.tId);
        return foreignKeyContainer;
    }

    /**
     * Builds a new Run field by field, using the same getter kinds as the binders: getLongValue
     * keeps tId nullable, and the primitive getters give plain long, double and boolean values.
     */
    public final Run toModel(ModelContainer<Run, ?> modelContainer) {
        Run run = new Run();
        run.tId = modelContainer.getLongValue("tId");
        run.id = modelContainer.getStringValue("id");
        run.startData = modelContainer.getLngValue("startData");
        run.stopData = modelContainer.getLngValue("stopData");
        run.isRun = modelContainer.getBoolValue("isRun");
        run.taskId = modelContainer.getStringValue("taskId");
        run.sportId = modelContainer.getStringValue("sportId");
        run.type = modelContainer.getStringValue("type");
        run.stepCount = modelContainer.getLngValue("stepCount");
        run.stopStepCount = modelContainer.getLngValue("stopStepCount");
        run.startStepCount = modelContainer.getLngValue("startStepCount");
        run.lastStepCount = modelContainer.getLngValue("lastStepCount");
        run.runTimeCount = modelContainer.getLngValue("runTimeCount");
        run.kilometre = modelContainer.getDbleValue("kilometre");
        run.speed = modelContainer.getStringValue("speed");
        run.energy = modelContainer.getStringValue("energy");
        return run;
    }

    /**
     * The table name comes back already wrapped in backticks, ready to place directly in SQL.
     */
    public final String getTableName() {
        return "`Run`";
    }
}
