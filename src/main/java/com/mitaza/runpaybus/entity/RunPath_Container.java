/*
 * Maps `RunPath` rows between the SQLite table, a key-value `ModelContainer` and a `RunPath`
 * object. `loadFromCursor` fills the container by column name, `toModel` copies container values
 * into a new `RunPath`, and the bind methods push container values into statements or
 * `ContentValues`. `bindToStatement` and `bindToContentValues` handle the primary key `tId` first
 * and then delegate to the insert variants for the ten other columns, so parameter positions must
 * stay in step with the statement's column order. `exists` and `getPrimaryConditionClause` key
 * only on `tId`.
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
 * Container class for {@link RunPath}.
 */
public final class RunPath_Container extends ModelContainerAdapter<RunPath> {

  /**
   * Handles reading from a DB cursor into the container.
   */
  public final void loadFromCursor(Cursor cursor, ModelContainer<RunPath, ?> model) {
    // Columns are looked up by name, so their order in the cursor does not matter. A missing
    // column (index -1) or an SQL NULL falls back to `putDefault` for that key, and the same
    // pattern repeats for each field below.
    int index_tId = cursor.getColumnIndex("tId");
    if(index_tId != -1 && !cursor.isNull(index_tId)) {
      model.put("tId", cursor.getLong(index_tId));
    } else {
      model.putDefault("tId");
    }
    int index_runId = cursor.getColumnIndex("runId");
    if(index_runId != -1 && !cursor.isNull(index_runId)) {
      model.put("runId", cursor.getString(index_runId));
    } else {
      model.putDefault("runId");
    }
    int index_index = cursor.getColumnIndex("index");
    if(index_index != -1 && !cursor.isNull(index_index)) {
      model.put("index", cursor.getLong(index_index));
    } else {
      model.putDefault("index");
    }
    int index_longitude = cursor.getColumnIndex("longitude");
    if(index_longitude != -1 && !cursor.isNull(index_longitude)) {
      model.put("longitude", cursor.getDouble(index_longitude));
    } else {
      model.putDefault("longitude");
    }
    int index_latitude = cursor.getColumnIndex("latitude");
    if(index_latitude != -1 && !cursor.isNull(index_latitude)) {
      model.put("latitude", cursor.getDouble(index_latitude));
    } else {
      model.putDefault("latitude");
    }
    int index_bearing = cursor.getColumnIndex("bearing");
    if(index_bearing != -1 && !cursor.isNull(index_bearing)) {
      model.put("bearing", cursor.getFloat(index_bearing));
    } else {
      model.putDefault("bearing");
    }
    int index_step = cursor.getColumnIndex("step");
    if(index_step != -1 && !cursor.isNull(index_step)) {
      model.put("step", cursor.getLong(index_step));
    } else {
      model.putDefault("step");
    }
    int index_speed = cursor.getColumnIndex("speed");
    if(index_speed != -1 && !cursor.isNull(index_speed)) {
      model.put("speed", cursor.getFloat(index_speed));
    } else {
      model.putDefault("speed");
    }
    int index_accuracy = cursor.getColumnIndex("accuracy");
    if(index_accuracy != -1 && !cursor.isNull(index_accuracy)) {
      model.put("accuracy", cursor.getFloat(index_accuracy));
    } else {
      model.putDefault("accuracy");
    }
    int index_data = cursor.getColumnIndex("data");
    if(index_data != -1 && !cursor.isNull(index_data)) {
      model.put("data", cursor.getLong(index_data));
    } else {
      model.putDefault("data");
    }
    int index_abandon = cursor.getColumnIndex("abandon");
    // `abandon` is read as an int here, while `toModel` reads it back with `getBoolValue` and the
    // bind methods write it as 1 or 0.
    if(index_abandon != -1 && !cursor.isNull(index_abandon)) {
      model.put("abandon", cursor.getInt(index_abandon));
    } else {
      model.putDefault("abandon");
    }
  }

  /**
   * Converts the model passed to a {@link ForeignKeyContainer} holding only its primary key.
   */
  public final ForeignKeyContainer<RunPath> toForeignKeyContainer(RunPath model) {
    ForeignKeyContainer<RunPath> foreignKeyContainer = new ForeignKeyContainer<RunPath>(RunPath.class);
    // Only `tId` is copied, so the foreign-key container identifies the row but carries none of
    // its other fields.
    foreignKeyContainer.put(RunPath_Table.tId, model.tId);
    return foreignKeyContainer;
  }

  /**
   * Use this to get all the values from the container and place them in the {@link RunPath}
   */
  public final RunPath toModel(ModelContainer<RunPath, ?> model) {
    // Each container key is copied into the matching public field of a fresh `RunPath`, so the key
    // strings used here must match the ones `loadFromCursor` writes and the constructor registers.
    RunPath pojo = new RunPath();
    pojo.tId = model.getLongValue("tId");
    pojo.runId = model.getStringValue("runId");
    pojo.index = model.getLngValue("index");
    pojo.longitude = model.getDbleValue("longitude");
    pojo.latitude = model.getDbleValue("latitude");
    pojo.bearing = model.getFltValue("bearing");
    pojo.step = model.getLngValue("step");
    pojo.speed = model.getFltValue("speed");
    pojo.accuracy = model.getFltValue("accuracy");
    pojo.data = model.getLngValue("data");
    pojo.abandon = model.getBoolValue("abandon");
    return pojo;
  }

  public RunPath_Container(DatabaseHolder holder, DatabaseDefinition definition) {
    super(definition);
     // `columnMap` records the Java type for each key. `tId` is registered as boxed `Long` so it
     // can hold null before a row has an id, while the other numeric and boolean fields use
     // primitive types.
     columnMap.put("tId", Long.class);
     columnMap.put("runId", String.class);
     columnMap.put("index", long.class);
     columnMap.put("longitude", double.class);
     columnMap.put("latitude", double.class);
     columnMap.put("bearing", float.class);
     columnMap.put("step", long.class);
     columnMap.put("speed", float.class);
     columnMap.put("accuracy", float.class);
     columnMap.put("data", long.class);
     columnMap.put("abandon", boolean.class);
  }

  /**
   * Binds the non-primary-key values to the insert statement, starting after the given index.
   */
  public final void bindToInsertStatement(DatabaseStatement sync,
      ModelContainer<RunPath, ?> model, int start) {
    // Parameter positions are offsets from `start`: with `start` 0, `runId` binds to 1 and
    // `abandon` to 10. `bindToStatement` passes 1 so that position 1 stays free for `tId`.
    if(model.getStringValue("runId") != null) {
      sync.bindString(start + 1, model.getStringValue("runId"));
    } else {
      sync.bindNull(start + 1);
    }
    sync.bindLong(start + 2, model.getLngValue("index"));
    sync.bindDouble(start + 3, model.getDbleValue("longitude"));
    sync.bindDouble(start + 4, model.getDbleValue("latitude"));
    // Float values such as `bearing`, `speed` and `accuracy` are widened to double, because the
    // statement binds real values only as doubles.
    sync.bindDouble(start + 5, model.getFltValue("bearing"));
    sync.bindLong(start + 6, model.getLngValue("step"));
    sync.bindDouble(start + 7, model.getFltValue("speed"));
    sync.bindDouble(start + 8, model.getFltValue("accuracy"));
    sync.bindLong(start + 9, model.getLngValue("data"));
    // `abandon` is stored as integer 1 for true and 0 for false.
    sync.bindLong(start + 10, model.getBoolValue("abandon") ? 1 : 0);
  }

  /**
   * Binds the primary key and then all other values to the statement.
   */
  public final void bindToStatement(DatabaseStatement sync, ModelContainer<RunPath, ?> model) {
    // A null `tId` binds SQL NULL at position 1 rather than being skipped, so every later index
    // keeps its place.
    if(model.getLongValue("tId") != null) {
      sync.bindLong(1, model.getLongValue("tId"));
    } else {
      sync.bindNull(1);
    }
    bindToInsertStatement(sync, model, 1);
  }

  /**
   * Bind the {@link RunPath} container model to the insert {@link ContentValues}.
   */
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<RunPath, ?> model) {
    // `ContentValues` are keyed by each property's cursor key instead of by position, so the order
    // of these puts does not affect the result.
    if(model.getStringValue("runId") != null) {
      values.put(RunPath_Table.runId.getCursorKey(), model.getStringValue("runId"));
    } else {
      values.putNull(RunPath_Table.runId.getCursorKey());
    }
    values.put(RunPath_Table.index.getCursorKey(), model.getLngValue("index"));
    values.put(RunPath_Table.longitude.getCursorKey(), model.getDbleValue("longitude"));
    values.put(RunPath_Table.latitude.getCursorKey(), model.getDbleValue("latitude"));
    values.put(RunPath_Table.bearing.getCursorKey(), model.getFltValue("bearing"));
    values.put(RunPath_Table.step.getCursorKey(), model.getLngValue("step"));
    values.put(RunPath_Table.speed.getCursorKey(), model.getFltValue("speed"));
    values.put(RunPath_Table.accuracy.getCursorKey(), model.getFltValue("accuracy"));
    values.put(RunPath_Table.data.getCursorKey(), model.getLngValue("data"));
    // Unlike the statement path, `abandon` goes in as a Boolean here rather than as 1 or 0.
    values.put(RunPath_Table.abandon.getCursorKey(), model.getBoolValue("abandon"));
  }

  /**
   * Bind the {@link RunPath} container model to {@link ContentValues}, including the primary key.
   */
  public final void bindToContentValues(ContentValues values,
      ModelContainer<RunPath, ?> model) {
    // `tId` is written first, explicitly null when absent, and then the ten other columns follow
    // through `bindToInsertValues`.
    if(model.getLongValue("tId") != null) {
      values.put(RunPath_Table.tId.getCursorKey(), model.getLongValue("tId"));
    } else {
      values.putNull(RunPath_Table.tId.getCursorKey());
    }
    bindToInsertValues(values, model);
  }

  /**
   * Checks whether a row with the container's primary key exists.
   */
  public final boolean exists(ModelContainer<RunPath, ?> model,
      DatabaseWrapper wrapper) {
    // A non-null `tId` of zero or less returns false without querying. A positive or null `tId`
    // runs a COUNT on `RunPath` filtered by `getPrimaryConditionClause` and is true only when at
    // least one row matches. For example, `tId` 5 with one stored row gives a count of 1, so true,
    // while `tId` 0 short-circuits to false.
    return ((model.getLongValue("tId") != null && model.getLongValue("tId") > 0)  || (model.getLongValue("tId") == null)) && new Select(Method.count()).from(RunPath.class).where(getPrimaryConditionClause(model)).count(wrapper)>0;
  }

  /**
   * Gets the primary key condition clause. This should only contain columns that are primary.
   */
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<RunPath, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The clause holds a single equality on `tId`, since that is the only primary column.
    clause.and(RunPath_Table.tId.eq(model.getLongValue("tId")));
    return clause;
  }

  /**
   * The table name associated with this container
   */
  public final String getTableName() {
    // Backticks quote the name, the same quoting style `RunPath_Table.getProperty` matches column
    // names against.
    return "`RunPath`";
  }

  public final Class<RunPath> getModelClass() {
    return RunPath.class;
  }
}
