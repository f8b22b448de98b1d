/*
 * Does the same table mapping as the row adapter, but for ModelContainer objects, which hold
 * ShopBanner columns as values keyed by column name instead of as fields. The constructor
 * registers each column's Java type in columnMap. The bind and load methods read or write those
 * keys with the same column order and null handling as the field-based adapter. toModel and
 * toForeignKeyContainer convert between a container and a ShopBanner object. Key strings such as
 * "tId" and "create_date" must match both the columnMap entries and the SQL column names, since
 * every read and write goes through them.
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
 * This is generated code. Please do not modify
 */

public final class ShopBanner_Container extends ModelContainerAdapter<ShopBanner> {
  /**
   * Registers every column with the Java type its getter is expected to yield: the key and the two
   * dates as Long, and the other five as String. The holder argument is not used.
   */
  public ShopBanner_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
      columnMap.put("tId", Long.class);
      columnMap.put("op", String.class);
      columnMap.put("name", String.class);
      columnMap.put("id", String.class);
      columnMap.put("create_date", Long.class);
      columnMap.put("oss_key", String.class);
      columnMap.put("url", String.class);
      columnMap.put("update_date", Long.class);
  }

  @Override
  public final Class<ShopBanner> getModelClass() {
    return ShopBanner.class;
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ModelContainer<ShopBanner, ?> model) {
    // The key is read through getLongValue, so the container decides how a stored value becomes a
    // Long. A null result writes an explicit NULL.
    Long tIdValue = model.getLongValue("tId");
    if(tIdValue != null) {
      contentValues.put(ShopBanner_Table.tId.getCursorKey(), tIdValue);
    } else {
      contentValues.putNull(ShopBanner_Table.tId.getCursorKey());
    }

    this.bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<ShopBanner, ?> model) {
    Long tIdValue = model.getLongValue("tId");
    int start;
    // As in the field-based adapter, tId always takes parameter 1 and start is 1 either way, so
    // the data columns go to parameters 2 through 8.
    if(tIdValue != null) {
      start = 1;
      statement.bindLong(start, tIdValue);
    } else {
      start = 1;
      statement.bindNull(start);
    }

    this.bindToInsertStatement(statement, model, start);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      ModelContainer<ShopBanner, ?> model) {
    // stringValue and longValue are reused across columns. Each is reassigned before its test, so
    // a value from one column never carries into the next.
    String stringValue = model.getStringValue("op");
    if(stringValue != null) {
      contentValues.put(ShopBanner_Table.op.getCursorKey(), stringValue);
    } else {
      contentValues.putNull(ShopBanner_Table.op.getCursorKey());
    }

    stringValue = model.getStringValue("name");
    if(stringValue != null) {
      contentValues.put(ShopBanner_Table.name.getCursorKey(), stringValue);
    } else {
      contentValues.putNull(ShopBanner_Table.name.getCursorKey());
    }

    stringValue = model.getStringValue("id");
    if(stringValue != null) {
      contentValues.put(ShopBanner_Table.id.getCursorKey(), stringValue);
    } else {
      contentValues.putNull(ShopBanner_Table.id.getCursorKey());
    }

    Long longValue = model.getLongValue("create_date");
    if(longValue != null) {
      contentValues.put(ShopBanner_Table.create_date.getCursorKey(), longValue);
    } else {
      contentValues.putNull(ShopBanner_Table.create_date.getCursorKey());
    }

    stringValue = model.getStringValue("oss_key");
    if(stringValue != null) {
      contentValues.put(ShopBanner_Table.oss_key.getCursorKey(), stringValue);
    } else {
      contentValues.putNull(ShopBanner_Table.oss_key.getCursorKey());
    }

    stringValue = model.getStringValue("url");
    if(stringValue != null) {
      contentValues.put(ShopBanner_Table.url.getCursorKey(), stringValue);
    } else {
      contentValues.putNull(ShopBanner_Table.url.getCursorKey());
    }

    longValue = model.getLongValue("update_date");
    if(longValue != null) {
      contentValues.put(ShopBanner_Table.update_date.getCursorKey(), longValue);
    } else {
      contentValues.putNull(ShopBanner_Table.update_date.getCursorKey());
    }

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<ShopBanner, ?> model, int start) {
    // Uses the same index scheme as the field-based bindToInsertStatement: column k of op, name,
    // id, create_date, oss_key, url, update_date goes to k + start. For example, oss_key goes to 5
    // + 1 = 6 when called from bindToStatement.
    String stringValue = model.getStringValue("op");
    if(stringValue != null) {
      statement.bindString(1 + start, stringValue);
    } else {
      statement.bindNull(1 + start);
    }

    stringValue = model.getStringValue("name");
    if(stringValue != null) {
      statement.bindString(2 + start, stringValue);
    } else {
      statement.bindNull(2 + start);
    }

    stringValue = model.getStringValue("id");
    if(stringValue != null) {
      statement.bindString(3 + start, stringValue);
    } else {
      statement.bindNull(3 + start);
    }

    Long longValue = model.getLongValue("create_date");
    if(longValue != null) {
      statement.bindLong(4 + start, longValue);
    } else {
      statement.bindNull(4 + start);
    }

    stringValue = model.getStringValue("oss_key");
    if(stringValue != null) {
      statement.bindString(5 + start, stringValue);
    } else {
      statement.bindNull(5 + start);
    }

    stringValue = model.getStringValue("url");
    if(stringValue != null) {
      statement.bindString(6 + start, stringValue);
    } else {
      statement.bindNull(6 + start);
    }

    longValue = model.getLongValue("update_date");
    if(longValue != null) {
      statement.bindLong(7 + start, longValue);
    } else {
      statement.bindNull(7 + start);
    }

  }

  @Override
  public final boolean exists(ModelContainer<ShopBanner, ?> model, DatabaseWrapper wrapper) {
     // getLongValue("tId") is called up to three times. The short-circuit skips the count query
     // only for a non-null key of 0 or below; otherwise it counts rows whose tId equals the
     // container's value.
     return ((model.getLongValue("tId") != null && model.getLongValue("tId") > 0L)|| model.getLongValue("tId") == null) && new Select(Method.count()).from(ShopBanner.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ModelContainer<ShopBanner, ?> model) {
     ConditionGroup clause = ConditionGroup.clause();
     // Builds the same single tId equality used by exists, here taking the key from the
     // container's map.
     clause.and(ShopBanner_Table.tId.eq(model.getLongValue("tId")));
     return clause;
  }

  @Override
  public final String getTableName() {
    return "`ShopBanner`";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<ShopBanner, ?> model) {
    // For a missing column or an SQL NULL, this calls putDefault for that key instead of storing
    // null, so putDefault decides what the container holds in that case. The field-based loader,
    // by contrast, sets null.
    int index_tId = cursor.getColumnIndex("tId");
    if(index_tId != -1 && !cursor.isNull(index_tId)) {
      model.put("tId", cursor.getLong(index_tId));
    } else {
      model.putDefault("tId");
    }

    int index_op = cursor.getColumnIndex("op");
    if(index_op != -1 && !cursor.isNull(index_op)) {
      model.put("op", cursor.getString(index_op));
    } else {
      model.putDefault("op");
    }

    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.put("name", cursor.getString(index_name));
    } else {
      model.putDefault("name");
    }

    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.put("id", cursor.getString(index_id));
    } else {
      model.putDefault("id");
    }

    int index_create_date = cursor.getColumnIndex("create_date");
    if(index_create_date != -1 && !cursor.isNull(index_create_date)) {
      model.put("create_date", cursor.getLong(index_create_date));
    } else {
      model.putDefault("create_date");
    }

    int index_oss_key = cursor.getColumnIndex("oss_key");
    if(index_oss_key != -1 && !cursor.isNull(index_oss_key)) {
      model.put("oss_key", cursor.getString(index_oss_key));
    } else {
      model.putDefault("oss_key");
    }

    int index_url = cursor.getColumnIndex("url");
    if(index_url != -1 && !cursor.isNull(index_url)) {
      model.put("url", cursor.getString(index_url));
    } else {
      model.putDefault("url");
    }

    int index_update_date = cursor.getColumnIndex("update_date");
    if(index_update_date != -1 && !cursor.isNull(index_update_date)) {
      model.put("update_date", cursor.getLong(index_update_date));
    } else {
      model.putDefault("update_date");
    }

  }

  @Override
  public final ForeignKeyContainer<ShopBanner> toForeignKeyContainer(ShopBanner model) {
     // Only tId, the single primary key column declared for this table, is copied; the other
     // fields are left out of the container.
     ForeignKeyContainer<ShopBanner> foreignKeyContainer = new ForeignKeyContainer<>(ShopBanner.class);
     foreignKeyContainer.put(ShopBanner_Table.tId, model.tId);
     return foreignKeyContainer;
  }

  @Override
  public final ShopBanner toModel(ModelContainer<ShopBanner, ?> container) {
    // Builds a fresh ShopBanner from the container's keyed values. tId is assigned to the field
    // directly while the rest go through setters, and any key the container lacks arrives as
    // whatever its getters return for it.
    ShopBanner shopBanner = new ShopBanner();
    shopBanner.tId =  container.getLongValue("tId");
    shopBanner.setOp(container.getStringValue("op"));
    shopBanner.setName(container.getStringValue("name"));
    shopBanner.setId(container.getStringValue("id"));
    shopBanner.setCreate_date(container.getLongValue("create_date"));
    shopBanner.setOss_key(container.getStringValue("oss_key"));
    shopBanner.setUrl(container.getStringValue("url"));
    shopBanner.setUpdate_date(container.getLongValue("update_date"));
    return shopBanner;
  }
}
