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

/**
 * Model adapter for {@link Run}, see also {@link Run_Table}
 */
public final class Run_Adapter extends ModelAdapter<Run> {

  public Run_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    // Column properties and lookups delegate to Run_Table, so the two classes must agree on column
    // names.
    return Run_Table.getAllColumnProperties();
  }

  @Override
  public final Class<Run> getModelClass() {
    return Run.class;
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return Run_Table.getProperty(name);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getTableName() {
    return "`Run`";
  }

  /**
   * Binds a model's values into a {@link DatabaseStatement}.  Keeps the insert separate
   * from what's possibly bound from an ID.
   *
   * @param statement The statement to bind to
   * @param model     The model to use to get values from.
   * @param start     The index after which the values are bound.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Run model,
      int start) {
    // Positions 1+start through 15+start follow the column order of both insert queries. Use start
    // = 0 for getInsertStatementQuery (15 placeholders) and start = 1 for
    // getCompiledStatementQuery (16 placeholders, tId first).
    if (model.id != null) {
      statement.bindString(1 + start, model.id);
    } else {
      statement.bindNull(1 + start);
    }
    statement.bindLong(2 + start, model.startData);
    statement.bindLong(3 + start, model.stopData);
    // isRun is stored as 1 or 0. loadFromCursor treats only 1 as true.
    statement.bindLong(4 + start, model.isRun ? 1L : 0L);
    if (model.taskId != null) {
      statement.bindString(5 + start, model.taskId);
    } else {
      statement.bindNull(5 + start);
    }
    if (model.sportId != null) {
      statement.bindString(6 + start, model.sportId);
    } else {
      statement.bindNull(6 + start);
    }
    if (model.type != null) {
      statement.bindString(7 + start, model.type);
    } else {
      statement.bindNull(7 + start);
    }
    // The step counts, runTimeCount and the two date fields are bound as integers. kilometre is
    // the only REAL column.
    statement.bindLong(8 + start, model.stepCount);
    statement.bindLong(9 + start, model.stopStepCount);
    statement.bindLong(10 + start, model.startStepCount);
    statement.bindLong(11 + start, model.lastStepCount);
    statement.bindLong(12 + start, model.runTimeCount);
    statement.bindDouble(13 + start, model.kilometre);
    if (model.speed != null) {
      statement.bindString(14 + start, model.speed);
    } else {
      statement.bindNull(14 + start);
    }
    if (model.energy != null) {
      statement.bindString(15 + start, model.energy);
    } else {
      statement.bindNull(15 + start);
    }
  }

  /**
   * Binds the primary key and then all other values into the {@link DatabaseStatement}.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, Run model) {
    // tId always occupies position 1, bound as NULL when unset, so the remaining values start at
    // 2.
    if (model.tId != null) {
      statement.bindLong(1, model.tId);
    } else {
      statement.bindNull(1);
    }
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Binds all values to an {@link android.content.ContentValues} object.  This should also bind the Primary Keys as well.
   *
   * @param contentValues The {@link android.content.ContentValues} to bind to.
   * @param model         The model to binding the values from.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, Run model) {
    // The key is written first, as NULL when absent, and then the non-key values from
    // bindToInsertValues.
    if (model.tId != null) {
      contentValues.put(Run_Table.tId.getCursorKey(), model.tId);
    } else {
      contentValues.putNull(Run_Table.tId.getCursorKey());
    }
    bindToInsertValues(contentValues, model);
  }

  /**
   * Binds the model's non-Auto-incrementing values to an {@link android.content.ContentValues} object.
   *
   * @param contentValues The content values to bind non-id values to.
   * @param model         The model to get values from.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, Run model) {
    // id is a separate TEXT column and is not the primary key. tId is the key.
    if (model.id != null) {
      contentValues.put(Run_Table.id.getCursorKey(), model.id);
    } else {
      contentValues.putNull(Run_Table.id.getCursorKey());
    }
    contentValues.put(Run_Table.startData.getCursorKey(), model.startData);
    contentValues.put(Run_Table.stopData.getCursorKey(), model.stopData);
    // isRun goes into ContentValues as 1 or 0, the same encoding as the statement binding.
    contentValues.put(Run_Table.isRun.getCursorKey(), model.isRun ? 1 : 0);
    if (model.taskId != null) {
      contentValues.put(Run_Table.taskId.getCursorKey(), model.taskId);
    } else {
      contentValues.putNull(Run_Table.taskId.getCursorKey());
    }
    if (model.sportId != null) {
      contentValues.put(Run_Table.sportId.getCursorKey(), model.sportId);
    } else {
      contentValues.putNull(Run_Table.sportId.getCursorKey());
    }
    if (model.type != null) {
      contentValues.put(Run_Table.type.getCursorKey(), model.type);
    } else {
      contentValues.putNull(Run_Table.type.getCursorKey());
    }
    contentValues.put(Run_Table.stepCount.getCursorKey(), model.stepCount);
    contentValues.put(Run_Table.stopStepCount.getCursorKey(), model.stopStepCount);
    contentValues.put(Run_Table.startStepCount.getCursorKey(), model.startStepCount);
    contentValues.put(Run_Table.lastStepCount.getCursorKey(), model.lastStepCount);
    contentValues.put(Run_Table.runTimeCount.getCursorKey(), model.runTimeCount);
    contentValues.put(Run_Table.kilometre.getCursorKey(), model.kilometre);
    if (model.speed != null) {
      contentValues.put(Run_Table.speed.getCursorKey(), model.speed);
    } else {
      contentValues.putNull(Run_Table.speed.getCursorKey());
    }
    if (model.energy != null) {
      contentValues.put(Run_Table.energy.getCursorKey(), model.energy);
    } else {
      contentValues.putNull(Run_Table.energy.getCursorKey());
    }
  }

  /**
   * Checks whether a row with the model's primary key exists.
   */
  @Override
  public final boolean exists(Run model, DatabaseWrapper wrapper) {
    // A tId of 0 or less gives false without touching the database. A null or positive tId runs a
    // COUNT on the tId clause.
    return (model.tId != null && model.tId > 0L || model.tId == null)
        && new Select(Method.count()).from(Run.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
  }

  /**
   * Gets the primary key condition clause.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(Run model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only tId identifies a row. Rows that share the same id text are still distinct.
    clause.and(Run_Table.tId.eq(model.tId));
    return clause;
  }

  /**
   * Updates the {@link Run#tId} based on the value from {@link Number}
   */
  @Override
  public final void updateAutoIncrement(Run model, Number id) {
     // The generated key is narrowed to long and written into the boxed tId field.
     model.tId = id.longValue();
  }

  /**
   * Returns the value of the {@link Run#tId}.
   */
  @Override
  public final Number getAutoIncrementingId(Run model) {
    // This is null for a Run that has not been saved or loaded with a key.
    return model.tId;
  }

  /**
   * Returns the name of the {@link Run#tId} as it is in the DB.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    // This must match the key column name in getCreationQuery and Run_Table.
    return "tId";
  }

  /**
   * @return The insert query without the primary key in it.
   */
  @Override
  public final String getInsertStatementQuery() {
    // tId is left out so that SQLite assigns it through AUTOINCREMENT.
    return "INSERT INTO `Run`(`id`,`startData`,`stopData`,`isRun`,`taskId`,`sportId`,`type`,`stepCount`,`stopStepCount`,`startStepCount`,`lastStepCount`,`runTimeCount`,`kilometre`,`speed`,`energy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * @return The insert query including the primary key.
   */
  @Override
  public final String getCompiledStatementQuery() {
    // tId comes first, which is why bindToStatement binds it at position 1.
    return "INSERT INTO `Run`(`tId`,`id`,`startData`,`stopData`,`isRun`,`taskId`,`sportId`,`type`,`stepCount`,`stopStepCount`,`startStepCount`,`lastStepCount`,`runTimeCount`,`kilometre`,`speed`,`energy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // speed and energy are TEXT columns even though they sound numeric. isRun is stored as
    // INTEGER.
    return "CREATE TABLE IF NOT EXISTS `Run`(`tId` INTEGER PRIMARY KEY AUTOINCREMENT,`id` TEXT,`startData` INTEGER,`stopData` INTEGER,`isRun` INTEGER,`taskId` TEXT,`sportId` TEXT,`type` TEXT,`stepCount` INTEGER,`stopStepCount` INTEGER,`startStepCount` INTEGER,`lastStepCount` INTEGER,`runTimeCount` INTEGER,`kilometre` REAL,`speed` TEXT,`energy` TEXT);";
  }

  /**
   * Loads the underlying data into a model instance, using the underlying {@link Cursor}.
   * This assumes the {@link Cursor#moveToFirst()} has already been called outside this method.
   *
   */
  @Override
  public final void loadFromCursor(Cursor cursor, Run model) {
    // A missing column (-1) or SQL NULL sets objects to null, numbers to 0 and isRun to false. So
    // a stored NULL and a stored 0 read back the same.
    int tIdIndex = cursor.getColumnIndex("tId");
    if (tIdIndex != -1 && !cursor.isNull(tIdIndex)) {
      model.tId = cursor.getLong(tIdIndex);
    } else {
      model.tId = null;
    }
    int idIndex = cursor.getColumnIndex("id");
    if (idIndex != -1 && !cursor.isNull(idIndex)) {
      model.id = cursor.getString(idIndex);
    } else {
      model.id = null;
    }
    int startDataIndex = cursor.getColumnIndex("startData");
    if (startDataIndex != -1 && !cursor.isNull(startDataIndex)) {
      model.startData = cursor.getLong(startDataIndex);
    } else {
      model.startData = 0L;
    }
    int stopDataIndex = cursor.getColumnIndex("stopData");
    if (stopDataIndex != -1 && !cursor.isNull(stopDataIndex)) {
      model.stopData = cursor.getLong(stopDataIndex);
    } else {
      model.stopData = 0L;
    }
    int isRunIndex = cursor.getColumnIndex("isRun");
    if (isRunIndex != -1 && !cursor.isNull(isRunIndex)) {
      // Any stored value other than 1, such as 2, reads as false.
      model.isRun = cursor.getInt(isRunIndex) == 1;
    } else {
      model.isRun = false;
    }
    int taskIdIndex = cursor.getColumnIndex("taskId");
    if (taskIdIndex != -1 && !cursor.isNull(taskIdIndex)) {
      model.taskId = cursor.getString(taskIdIndex);
    } else {
      model.taskId = null;
    }
    int sportIdIndex = cursor.getColumnIndex("sportId");
    if (sportIdIndex != -1 && !cursor.isNull(sportIdIndex)) {
      model.sportId = cursor.getString(sportIdIndex);
    } else {
      model.sportId = null;
    }
    int typeIndex = cursor.getColumnIndex("type");
    if (typeIndex != -1 && !cursor.isNull(typeIndex)) {
      model.type = cursor.getString(typeIndex);
    } else {
      model.type = null;
    }
    int stepCountIndex = cursor.getColumnIndex("stepCount");
    if (stepCountIndex != -1 && !cursor.isNull(stepCountIndex)) {
      model.stepCount = cursor.getLong(stepCountIndex);
    } else {
      model.stepCount = 0L;
    }
    int stopStepCountIndex = cursor.getColumnIndex("stopStepCount");
    if (stopStepCountIndex != -1 && !cursor.isNull(stopStepCountIndex)) {
      model.stopStepCount = cursor.getLong(stopStepCountIndex);
    } else {
      model.stopStepCount = 0L;
    }
    int startStepCountIndex = cursor.getColumnIndex("startStepCount");
    if (startStepCountIndex != -1 && !cursor.isNull(startStepCountIndex)) {
      model.startStepCount = cursor.getLong(startStepCountIndex);
    } else {
      model.startStepCount = 0L;
    }
    int lastStepCountIndex = cursor.getColumnIndex("lastStepCount");
    if (lastStepCountIndex != -1 && !cursor.isNull(lastStepCountIndex)) {
      model.lastStepCount = cursor.getLong(lastStepCountIndex);
    } else {
      model.lastStepCount = 0L;
    }
    int runTimeCountIndex = cursor.getColumnIndex("runTimeCount");
    if (runTimeCountIndex != -1 && !cursor.isNull(runTimeCountIndex)) {
      model.runTimeCount = cursor.getLong(runTimeCountIndex);
    } else {
      model.runTimeCount = 0L;
    }
    int kilometreIndex = cursor.getColumnIndex("kilometre");
    if (kilometreIndex != -1 && !cursor.isNull(kilometreIndex)) {
      model.kilometre = cursor.getDouble(kilometreIndex);
    } else {
      model.kilometre = 0D;
    }
    int speedIndex = cursor.getColumnIndex("speed");
    if (speedIndex != -1 && !cursor.isNull(speedIndex)) {
      model.speed = cursor.getString(speedIndex);
    } else {
      model.speed = null;
    }
    int energyIndex = cursor.getColumnIndex("energy");
    if (energyIndex != -1 && !cursor.isNull(energyIndex)) {
      model.energy = cursor.getString(energyIndex);
    } else {
      model.energy = null;
    }
  }

  /**
   * Creates an instance of the model to use within this adapter.
   */
  @Override
  public final Run newInstance() {
    // This is a plain no-argument constructor. Fields get their values afterwards, from
    // loadFromCursor.
    return new Run();
  }
}
