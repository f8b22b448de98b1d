/*
 * Maps ShopBanner objects to and from rows of the ShopBanner SQLite table for the DBFlow library.
 * The bind methods copy fields into ContentValues or into positional statement parameters, and
 * loadFromCursor copies a row back. exists and getPrimaryConditionClause look rows up by the
 * auto-incremented tId key. Column order is shared across the bind methods,
 * getCompiledStatementQuery, getInsertStatementQuery and getCreationQuery, so the seven data
 * columns op, name, id, create_date, oss_key, url and update_date must stay in the same sequence
 * in all of them. Column metadata comes from ShopBanner_Table.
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

/**
 * This is generated code. Please do not modify
 */

public final class ShopBanner_Adapter extends ModelAdapter<ShopBanner> {
  /**
   * The holder argument is not used; only the database definition is passed to the base adapter.
   */
  public ShopBanner_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ShopBanner> getModelClass() {
    return ShopBanner.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ShopBanner_Table.getAllColumnProperties();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return ShopBanner_Table.getProperty(columnName);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, ShopBanner model) {
    // tId is written first, and bindToInsertValues then adds the seven data columns, giving the
    // full eight-column set. A null tId is stored as an explicit NULL rather than left out.
    if (model.tId != null) {
      contentValues.put(ShopBanner_Table.tId.getCursorKey(), model.tId);
    } else {
      contentValues.putNull(ShopBanner_Table.tId.getCursorKey());
    }
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ShopBanner model) {
    Long tId = model.tId;
    int start;
    // Both branches put tId at parameter 1 and set start to 1, so bindToInsertStatement shifts its
    // indices by one. op lands on 2 and update_date on 8, matching the eight placeholders of
    // getCompiledStatementQuery.
    if(tId != null) {
      start = 1;
      statement.bindLong(start, tId);
    } else {
      start = 1;
      statement.bindNull(start);
    }

    this.bindToInsertStatement(statement, model, start);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, ShopBanner model) {
    // Each null property becomes an explicit NULL entry, so the ContentValues always carries all
    // seven keys.
    if (model.getOp() != null) {
      contentValues.put(ShopBanner_Table.op.getCursorKey(), model.getOp());
    } else {
      contentValues.putNull(ShopBanner_Table.op.getCursorKey());
    }

    if (model.getName() != null) {
      contentValues.put(ShopBanner_Table.name.getCursorKey(), model.getName());
    } else {
      contentValues.putNull(ShopBanner_Table.name.getCursorKey());
    }

    if (model.getId() != null) {
      contentValues.put(ShopBanner_Table.id.getCursorKey(), model.getId());
    } else {
      contentValues.putNull(ShopBanner_Table.id.getCursorKey());
    }

    if (model.getCreate_date() != null) {
      contentValues.put(ShopBanner_Table.create_date.getCursorKey(), model.getCreate_date());
    } else {
      contentValues.putNull(ShopBanner_Table.create_date.getCursorKey());
    }

    if (model.getOss_key() != null) {
      contentValues.put(ShopBanner_Table.oss_key.getCursorKey(), model.getOss_key());
    } else {
      contentValues.putNull(ShopBanner_Table.oss_key.getCursorKey());
    }

    if (model.getUrl() != null) {
      contentValues.put(ShopBanner_Table.url.getCursorKey(), model.getUrl());
    } else {
      contentValues.putNull(ShopBanner_Table.url.getCursorKey());
    }

    if (model.getUpdate_date() != null) {
      contentValues.put(ShopBanner_Table.update_date.getCursorKey(), model.getUpdate_date());
    } else {
      contentValues.putNull(ShopBanner_Table.update_date.getCursorKey());
    }

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ShopBanner model, int start) {
    // Parameter indices are offset by start. With start 0 they run 1 to 7 and line up with
    // getInsertStatementQuery; with start 1, as passed from bindToStatement, they run 2 to 8. The
    // two dates are bound as longs and the rest as strings.
    if (model.getOp() != null) {
      statement.bindString(1 + start , model.getOp());
    } else {
      statement.bindNull(1 + start);
    }

    if (model.getName() != null) {
      statement.bindString(2 + start , model.getName());
    } else {
      statement.bindNull(2 + start);
    }

    if (model.getId() != null) {
      statement.bindString(3 + start , model.getId());
    } else {
      statement.bindNull(3 + start);
    }

    if (model.getCreate_date() != null) {
      statement.bindLong(4 + start , model.getCreate_date());
    } else {
      statement.bindNull(4 + start);
    }

    if (model.getOss_key() != null) {
      statement.bindString(5 + start , model.getOss_key());
    } else {
      statement.bindNull(5 + start);
    }

    if (model.getUrl() != null) {
      statement.bindString(6 + start , model.getUrl());
    } else {
      statement.bindNull(6 + start);
    }

    if (model.getUpdate_date() != null) {
      statement.bindLong(7 + start , model.getUpdate_date());
    } else {
      statement.bindNull(7 + start);
    }

  }

  @Override
  public final boolean exists(ShopBanner model, DatabaseWrapper wrapper) {
    // Returns false without querying only when tId is non-null and not positive, for example 0 or
    // -3. For a null or positive tId it counts rows matching getPrimaryConditionClause, so tId 12
    // is found only if a row with tId 12 is stored.
    return ((model.tId != null && model.tId > 0L)|| model.tId == null) && new Select(Method.count())
    .from(ShopBanner.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ShopBanner model) {
    ConditionGroup clause = ConditionGroup.clause();
    // tId is the sole primary key, so the clause is one equality on it.
    clause.and(ShopBanner_Table.tId.eq(model.tId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
     return "INSERT INTO `ShopBanner`(`tId`,`op`,`name`,`id`,`create_date`,`oss_key`,`url`,`update_date`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
     return "INSERT INTO `ShopBanner`(`op`,`name`,`id`,`create_date`,`oss_key`,`url`,`update_date`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
     // tId is declared INTEGER PRIMARY KEY AUTOINCREMENT, which lets SQLite assign it on insert.
     // The two dates are INTEGER columns to match the Long fields bound with bindLong.
     return "CREATE TABLE IF NOT EXISTS `ShopBanner`(`tId` INTEGER PRIMARY KEY AUTOINCREMENT,`op` TEXT,`name` TEXT,`id` TEXT,`create_date` INTEGER,`oss_key` TEXT,`url` TEXT,`update_date` INTEGER);";
  }

  @Override
  public final String getTableName() {
    return "`ShopBanner`";
  }

  @Override
  public final ShopBanner newInstance() {
    return new ShopBanner();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "tId";
  }

  @Override
  public final Number getAutoIncrementingId(ShopBanner model) {
    // Returns the field as it is, including null.
    return model.tId;
  }

  @Override
  public final void updateAutoIncrement(ShopBanner model, Number id) {
    // id must be non-null, since longValue() is called on it; any Number subtype is narrowed to
    // long.
    model.tId = id.longValue();
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ShopBanner model) {
    // Columns are looked up by name, so a cursor holding only some columns still works. A missing
    // column (index -1) and an SQL NULL both leave the field null, and no column is read by
    // position.
    int index_tId = cursor.getColumnIndex("tId");
    if(index_tId != -1 && !cursor.isNull(index_tId)) {
      model.tId = cursor.getLong(index_tId);
    } else {
      model.tId = null;
    }

    int index_op = cursor.getColumnIndex("op");
    if(index_op != -1 && !cursor.isNull(index_op)) {
      model.setOp(cursor.getString(index_op));
    } else {
      model.setOp(null);
    }

    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }

    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getString(index_id));
    } else {
      model.setId(null);
    }

    int index_create_date = cursor.getColumnIndex("create_date");
    if(index_create_date != -1 && !cursor.isNull(index_create_date)) {
      model.setCreate_date(cursor.getLong(index_create_date));
    } else {
      model.setCreate_date(null);
    }

    int index_oss_key = cursor.getColumnIndex("oss_key");
    if(index_oss_key != -1 && !cursor.isNull(index_oss_key)) {
      model.setOss_key(cursor.getString(index_oss_key));
    } else {
      model.setOss_key(null);
    }

    int index_url = cursor.getColumnIndex("url");
    if(index_url != -1 && !cursor.isNull(index_url)) {
      model.setUrl(cursor.getString(index_url));
    } else {
      model.setUrl(null);
    }

    int index_update_date = cursor.getColumnIndex("update_date");
    if(index_update_date != -1 && !cursor.isNull(index_update_date)) {
      model.setUpdate_date(cursor.getLong(index_update_date));
    } else {
      model.setUpdate_date(null);
    }

  }

}
