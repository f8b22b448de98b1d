/*
 * Adapts the `User` entity to DBFlow's map-like `ModelContainer`, so a user row can be read,
 * written and checked without a filled `User` object. The constructor registers every column key
 * with its Java type, and every other method reads or writes those same string keys. Writes flow
 * from the container into `ContentValues` or a compiled `DatabaseStatement`, with `tId` handled
 * apart from the other 32 columns. Reads flow from a `Cursor` into the container and from there
 * into a new `User` through `toModel`. `exists` and `getPrimaryConditionClause` both identify a
 * row by `tId` alone.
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
 * Every method here addresses values by column-name strings such as "tId" or "weeks". Renaming a
 * column means changing the `columnMap` entry, the `User_Table` property, the cursor lookup, the
 * binding lines and the `toModel` line together, or that value is silently read or written as
 * missing.
 */
public final class User_Container extends ModelContainerAdapter<User> {
  
    /**
     * The holder argument is accepted but not used; only the database definition is passed to the
     * superclass. The body fills the inherited `columnMap` with 33 entries, `tId` plus the 32
     * columns written by the insert methods.
     */
    public User_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
    
          // `tId` is registered as the boxed `Long`, so it can be null. `exists` relies on that: a
          // null `tId` still leads to a database lookup.
          columnMap.put("tId", Long.class);
          columnMap.put("businessIcon", String.class);
          columnMap.put("businessId", String.class);
          columnMap.put("businessName", String.class);
          columnMap.put("businessPic", String.class);
          columnMap.put("businessType", String.class);
          // `certificationStatus` is the only column registered as primitive `int`. Everywhere
          // else in this adapter it goes through `getIntValue`, `getInt` and `bindLong` with no
          // null branch.
          columnMap.put("certificationStatus", int.class);
          columnMap.put("city", String.class);
          columnMap.put("clientAddress", String.class);
          columnMap.put("clientId", String.class);
          columnMap.put("companyName", String.class);
          columnMap.put("companyPhone", String.class);
          columnMap.put("county", String.class);
          columnMap.put("createDate", String.class);
          columnMap.put("earnestMoney", String.class);
          columnMap.put("id", String.class);
          columnMap.put("idcardaNum", String.class);
          columnMap.put("idcardaPic", String.class);
          columnMap.put("idcardbPic", String.class);
          columnMap.put("latitude", String.class);
          // `licenseNum` is a `Long` column, unlike the other numeric-looking fields such as
          // latitude and longitude, which are stored as strings. Because of this it is bound
          // through `bindLongOrNull` and read with `getLong`.
          columnMap.put("licenseNum", Long.class);
          columnMap.put("licensePic", String.class);
          columnMap.put("longitude", String.class);
          columnMap.put("op", String.class);
          columnMap.put("personName", String.class);
          columnMap.put("procProp", String.class);
          columnMap.put("province", String.class);
          columnMap.put("timeSlot", String.class);
          columnMap.put("timeSlot2", String.class);
          columnMap.put("town", String.class);
          columnMap.put("typeName", String.class);
          columnMap.put("updateDate", String.class);
          columnMap.put("weeks", String.class);
        
    }

    @Override
    public final Class<User> getModelClass() {
      return User.class;
    }

    /**
     * Builds the full value set by writing `tId` first and then delegating the remaining 32
     * columns to `bindToInsertValues`. The insert variant therefore never carries `tId`, while
     * this variant always does.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, ModelContainer<User, ?> model) {
     // The key comes from the `User_Table` property's cursor key, not from the container key
     // string. These happen to be the same words, but the two sides are looked up independently.
     contentValues.put(User_Table.tId.getCursorKey(), model.getLongValue("tId"));
     bindToInsertValues(contentValues, model);
    }

    /**
     * Binds the 32 non-`tId` columns at positions start+1 through start+32, in the fixed column
     * order used throughout this file. With start 0, businessIcon goes to index 1 and weeks to
     * index 32. With start 1, as `bindToStatement` passes, they shift to indexes 2 and 33. The
     * statement's placeholder order must match this sequence exactly.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<User, ?> model, int start) {
     bindStringOrNull(statement, start + 1, model.getStringValue("businessIcon"));
     bindStringOrNull(statement, start + 2, model.getStringValue("businessId"));
     bindStringOrNull(statement, start + 3, model.getStringValue("businessName"));
     bindStringOrNull(statement, start + 4, model.getStringValue("businessPic"));
     bindStringOrNull(statement, start + 5, model.getStringValue("businessType"));
     // The int is widened to long, since the statement has no int binder. This column is bound
     // directly, with no null branch.
     statement.bindLong(start + 6, model.getIntValue("certificationStatus"));
     bindStringOrNull(statement, start + 7, model.getStringValue("city"));
     bindStringOrNull(statement, start + 8, model.getStringValue("clientAddress"));
     bindStringOrNull(statement, start + 9, model.getStringValue("clientId"));
     bindStringOrNull(statement, start + 10, model.getStringValue("companyName"));
     bindStringOrNull(statement, start + 11, model.getStringValue("companyPhone"));
     bindStringOrNull(statement, start + 12, model.getStringValue("county"));
     bindStringOrNull(statement, start + 13, model.getStringValue("createDate"));
     bindStringOrNull(statement, start + 14, model.getStringValue("earnestMoney"));
     bindStringOrNull(statement, start + 15, model.getStringValue("id"));
     bindStringOrNull(statement, start + 16, model.getStringValue("idcardaNum"));
     bindStringOrNull(statement, start + 17, model.getStringValue("idcardaPic"));
     bindStringOrNull(statement, start + 18, model.getStringValue("idcardbPic"));
     bindStringOrNull(statement, start + 19, model.getStringValue("latitude"));
     // `licenseNum` is the only column in this method bound through the long helper.
     bindLongOrNull(statement, start + 20, model.getLongValue("licenseNum"));
     bindStringOrNull(statement, start + 21, model.getStringValue("licensePic"));
     bindStringOrNull(statement, start + 22, model.getStringValue("longitude"));
     bindStringOrNull(statement, start + 23, model.getStringValue("op"));
     bindStringOrNull(statement, start + 24, model.getStringValue("personName"));
     bindStringOrNull(statement, start + 25, model.getStringValue("procProp"));
     bindStringOrNull(statement, start + 26, model.getStringValue("province"));
     bindStringOrNull(statement, start + 27, model.getStringValue("timeSlot"));
     bindStringOrNull(statement, start + 28, model.getStringValue("timeSlot2"));
     bindStringOrNull(statement, start + 29, model.getStringValue("town"));
     bindStringOrNull(statement, start + 30, model.getStringValue("typeName"));
     bindStringOrNull(statement, start + 31, model.getStringValue("updateDate"));
     bindStringOrNull(statement, start + 32, model.getStringValue("weeks"));
    }

    // Binds the string at the given index, or SQL NULL when it is missing.
    private static void bindStringOrNull(DatabaseStatement statement, int index, String value) {
      // Passing a null value straight to the statement is avoided. Instead the slot is explicitly
      // set to SQL NULL, so a missing container value is stored as NULL.
      if (value != null) {
        statement.bindString(index, value);
      } else {
        statement.bindNull(index);
      }
    }

    // Binds the long at the given index, or SQL NULL when it is missing.
    private static void bindLongOrNull(DatabaseStatement statement, int index, Long value) {
      // The null check must come before the call. `bindLong` takes a primitive long, so passing a
      // null `Long` would unbox it and throw a `NullPointerException`.
      if (value != null) {
        statement.bindLong(index, value);
      } else {
        statement.bindNull(index);
      }
    }

    /**
     * Puts each of the 32 non-`tId` columns into the `ContentValues`, using the same key and type
     * as `bindToInsertStatement`. Null container values are put as-is rather than skipped. This
     * means every key is present in the map, with a null value where the container had none.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, ModelContainer<User, ?> model) {
          contentValues.put(User_Table.businessIcon.getCursorKey(), model.getStringValue("businessIcon"));
        contentValues.put(User_Table.businessId.getCursorKey(), model.getStringValue("businessId"));
        contentValues.put(User_Table.businessName.getCursorKey(), model.getStringValue("businessName"));
        contentValues.put(User_Table.businessPic.getCursorKey(), model.getStringValue("businessPic"));
        contentValues.put(User_Table.businessType.getCursorKey(), model.getStringValue("businessType"));
        // `getIntValue` returns a primitive int here, so this entry is never put as null, unlike
        // the string columns around it.
        contentValues.put(User_Table.certificationStatus.getCursorKey(), model.getIntValue("certificationStatus"));
        contentValues.put(User_Table.city.getCursorKey(), model.getStringValue("city"));
        contentValues.put(User_Table.clientAddress.getCursorKey(), model.getStringValue("clientAddress"));
        contentValues.put(User_Table.clientId.getCursorKey(), model.getStringValue("clientId"));
        contentValues.put(User_Table.companyName.getCursorKey(), model.getStringValue("companyName"));
        contentValues.put(User_Table.companyPhone.getCursorKey(), model.getStringValue("companyPhone"));
        contentValues.put(User_Table.county.getCursorKey(), model.getStringValue("county"));
        contentValues.put(User_Table.createDate.getCursorKey(), model.getStringValue("createDate"));
        contentValues.put(User_Table.earnestMoney.getCursorKey(), model.getStringValue("earnestMoney"));
        contentValues.put(User_Table.id.getCursorKey(), model.getStringValue("id"));
        contentValues.put(User_Table.idcardaNum.getCursorKey(), model.getStringValue("idcardaNum"));
        contentValues.put(User_Table.idcardaPic.getCursorKey(), model.getStringValue("idcardaPic"));
        contentValues.put(User_Table.idcardbPic.getCursorKey(), model.getStringValue("idcardbPic"));
        contentValues.put(User_Table.latitude.getCursorKey(), model.getStringValue("latitude"));
        // `licenseNum` is put as a `Long`; a null value is kept as a null entry.
        contentValues.put(User_Table.licenseNum.getCursorKey(), model.getLongValue("licenseNum"));
        contentValues.put(User_Table.licensePic.getCursorKey(), model.getStringValue("licensePic"));
        contentValues.put(User_Table.longitude.getCursorKey(), model.getStringValue("longitude"));
        contentValues.put(User_Table.op.getCursorKey(), model.getStringValue("op"));
        contentValues.put(User_Table.personName.getCursorKey(), model.getStringValue("personName"));
        contentValues.put(User_Table.procProp.getCursorKey(), model.getStringValue("procProp"));
        contentValues.put(User_Table.province.getCursorKey(), model.getStringValue("province"));
        contentValues.put(User_Table.timeSlot.getCursorKey(), model.getStringValue("timeSlot"));
        contentValues.put(User_Table.timeSlot2.getCursorKey(), model.getStringValue("timeSlot2"));
        contentValues.put(User_Table.town.getCursorKey(), model.getStringValue("town"));
        contentValues.put(User_Table.typeName.getCursorKey(), model.getStringValue("typeName"));
        contentValues.put(User_Table.updateDate.getCursorKey(), model.getStringValue("updateDate"));
        contentValues.put(User_Table.weeks.getCursorKey(), model.getStringValue("weeks"));
    }

    /**
     * Fills a statement whose first placeholder is `tId`, followed by the 32 other columns.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, ModelContainer<User, ?> model) {
      // `tId` takes index 1, and it is bound as NULL when the container has no value.
      bindLongOrNull(statement, 1, model.getLongValue("tId"));
      // Start offset 1 moves the remaining columns to indexes 2 through 33, directly after `tId`.
      // Passing 0 here would overwrite the `tId` binding with businessIcon.
      bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final boolean exists(ModelContainer<User, ?> model, DatabaseWrapper wrapper) {
      // The left-hand test is false only when `tId` is non-null and zero or negative. In that case
      // `&&` short-circuits and no query runs. For example, `tId` 0 returns false at once. `tId` 7
      // runs a count of rows where `tId` = 7 and returns true if that count is above 0. A null
      // `tId` also passes the test, and the count then uses the equality condition built from
      // null.
      return ((model.getLongValue("tId") != null && model.getLongValue("tId") > 0) || model.getLongValue("tId") == null) && new Select(Method.count()).from(User.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<User, ?> model) {
      ConditionGroup clause = ConditionGroup.clause();
      // The clause has exactly one condition: `tId` equals the container's `tId` value. `exists`
      // counts rows against it, so any row identity in this adapter rests on `tId` only.
      clause.and(User_Table.tId.eq(model.getLongValue("tId")));
      return clause;
    }

    /**
     * Reads each of the 33 columns by name, so the cursor's column order does not matter and a
     * cursor may carry only some columns. A column that is absent (index -1) and a column holding
     * SQL NULL are treated alike: the key is filled with its default through `putDefault` instead
     * of being left unset.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<User, ?> container) {
    int index_tId = cursor.getColumnIndex("tId");
    // The -1 check must come first. `isNull` would be called with an invalid index if the column
    // is missing from the cursor.
    if(index_tId != -1 && !cursor.isNull(index_tId)) {
    container.put("tId", cursor.getLong(index_tId));
    } else {
      container.putDefault("tId");
    }
    int index_businessIcon = cursor.getColumnIndex("businessIcon");
    if(index_businessIcon != -1 && !cursor.isNull(index_businessIcon)) {
    container.put("businessIcon", cursor.getString(index_businessIcon));
    } else {
      container.putDefault("businessIcon");
    }
    int index_businessId = cursor.getColumnIndex("businessId");
    if(index_businessId != -1 && !cursor.isNull(index_businessId)) {
    container.put("businessId", cursor.getString(index_businessId));
    } else {
      container.putDefault("businessId");
    }
    int index_businessName = cursor.getColumnIndex("businessName");
    if(index_businessName != -1 && !cursor.isNull(index_businessName)) {
    container.put("businessName", cursor.getString(index_businessName));
    } else {
      container.putDefault("businessName");
    }
    int index_businessPic = cursor.getColumnIndex("businessPic");
    if(index_businessPic != -1 && !cursor.isNull(index_businessPic)) {
    container.put("businessPic", cursor.getString(index_businessPic));
    } else {
      container.putDefault("businessPic");
    }
    int index_businessType = cursor.getColumnIndex("businessType");
    if(index_businessType != -1 && !cursor.isNull(index_businessType)) {
    container.put("businessType", cursor.getString(index_businessType));
    } else {
      container.putDefault("businessType");
    }
    int index_certificationStatus = cursor.getColumnIndex("certificationStatus");
    if(index_certificationStatus != -1 && !cursor.isNull(index_certificationStatus)) {
    // Read with `getInt` to match the primitive int registered in `columnMap`. The string columns
    // use `getString`, and `tId` and `licenseNum` use `getLong`.
    container.put("certificationStatus", cursor.getInt(index_certificationStatus));
    } else {
      container.putDefault("certificationStatus");
    }
    int index_city = cursor.getColumnIndex("city");
    if(index_city != -1 && !cursor.isNull(index_city)) {
    container.put("city", cursor.getString(index_city));
    } else {
      container.putDefault("city");
    }
    int index_clientAddress = cursor.getColumnIndex("clientAddress");
    if(index_clientAddress != -1 && !cursor.isNull(index_clientAddress)) {
    container.put("clientAddress", cursor.getString(index_clientAddress));
    } else {
      container.putDefault("clientAddress");
    }
    int index_clientId = cursor.getColumnIndex("clientId");
    if(index_clientId != -1 && !cursor.isNull(index_clientId)) {
    container.put("clientId", cursor.getString(index_clientId));
    } else {
      container.putDefault("clientId");
    }
    int index_companyName = cursor.getColumnIndex("companyName");
    if(index_companyName != -1 && !cursor.isNull(index_companyName)) {
    container.put("companyName", cursor.getString(index_companyName));
    } else {
      container.putDefault("companyName");
    }
    int index_companyPhone = cursor.getColumnIndex("companyPhone");
    if(index_companyPhone != -1 && !cursor.isNull(index_companyPhone)) {
    container.put("companyPhone", cursor.getString(index_companyPhone));
    } else {
      container.putDefault("companyPhone");
    }
    int index_county = cursor.getColumnIndex("county");
    if(index_county != -1 && !cursor.isNull(index_county)) {
    container.put("county", cursor.getString(index_county));
    } else {
      container.putDefault("county");
    }
    int index_createDate = cursor.getColumnIndex("createDate");
    if(index_createDate != -1 && !cursor.isNull(index_createDate)) {
    container.put("createDate", cursor.getString(index_createDate));
    } else {
      container.putDefault("createDate");
    }
    int index_earnestMoney = cursor.getColumnIndex("earnestMoney");
    if(index_earnestMoney != -1 && !cursor.isNull(index_earnestMoney)) {
    container.put("earnestMoney", cursor.getString(index_earnestMoney));
    } else {
      container.putDefault("earnestMoney");
    }
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
    container.put("id", cursor.getString(index_id));
    } else {
      container.putDefault("id");
    }
    int index_idcardaNum = cursor.getColumnIndex("idcardaNum");
    if(index_idcardaNum != -1 && !cursor.isNull(index_idcardaNum)) {
    container.put("idcardaNum", cursor.getString(index_idcardaNum));
    } else {
      container.putDefault("idcardaNum");
    }
    int index_idcardaPic = cursor.getColumnIndex("idcardaPic");
    if(index_idcardaPic != -1 && !cursor.isNull(index_idcardaPic)) {
    container.put("idcardaPic", cursor.getString(index_idcardaPic));
    } else {
      container.putDefault("idcardaPic");
    }
    int index_idcardbPic = cursor.getColumnIndex("idcardbPic");
    if(index_idcardbPic != -1 && !cursor.isNull(index_idcardbPic)) {
    container.put("idcardbPic", cursor.getString(index_idcardbPic));
    } else {
      container.putDefault("idcardbPic");
    }
    int index_latitude = cursor.getColumnIndex("latitude");
    if(index_latitude != -1 && !cursor.isNull(index_latitude)) {
    container.put("latitude", cursor.getString(index_latitude));
    } else {
      container.putDefault("latitude");
    }
    int index_licenseNum = cursor.getColumnIndex("licenseNum");
    if(index_licenseNum != -1 && !cursor.isNull(index_licenseNum)) {
    // `licenseNum` is read with `getLong`, matching its `Long` registration. It is the only
    // non-key column read this way.
    container.put("licenseNum", cursor.getLong(index_licenseNum));
    } else {
      container.putDefault("licenseNum");
    }
    int index_licensePic = cursor.getColumnIndex("licensePic");
    if(index_licensePic != -1 && !cursor.isNull(index_licensePic)) {
    container.put("licensePic", cursor.getString(index_licensePic));
    } else {
      container.putDefault("licensePic");
    }
    int index_longitude = cursor.getColumnIndex("longitude");
    if(index_longitude != -1 && !cursor.isNull(index_longitude)) {
    container.put("longitude", cursor.getString(index_longitude));
    } else {
      container.putDefault("longitude");
    }
    int index_op = cursor.getColumnIndex("op");
    if(index_op != -1 && !cursor.isNull(index_op)) {
    container.put("op", cursor.getString(index_op));
    } else {
      container.putDefault("op");
    }
    int index_personName = cursor.getColumnIndex("personName");
    if(index_personName != -1 && !cursor.isNull(index_personName)) {
    container.put("personName", cursor.getString(index_personName));
    } else {
      container.putDefault("personName");
    }
    int index_procProp = cursor.getColumnIndex("procProp");
    if(index_procProp != -1 && !cursor.isNull(index_procProp)) {
    container.put("procProp", cursor.getString(index_procProp));
    } else {
      container.putDefault("procProp");
    }
    int index_province = cursor.getColumnIndex("province");
    if(index_province != -1 && !cursor.isNull(index_province)) {
    container.put("province", cursor.getString(index_province));
    } else {
      container.putDefault("province");
    }
    int index_timeSlot = cursor.getColumnIndex("timeSlot");
    if(index_timeSlot != -1 && !cursor.isNull(index_timeSlot)) {
    container.put("timeSlot", cursor.getString(index_timeSlot));
    } else {
      container.putDefault("timeSlot");
    }
    int index_timeSlot2 = cursor.getColumnIndex("timeSlot2");
    if(index_timeSlot2 != -1 && !cursor.isNull(index_timeSlot2)) {
    container.put("timeSlot2", cursor.getString(index_timeSlot2));
    } else {
      container.putDefault("timeSlot2");
    }
    int index_town = cursor.getColumnIndex("town");
    if(index_town != -1 && !cursor.isNull(index_town)) {
    container.put("town", cursor.getString(index_town));
    } else {
      container.putDefault("town");
    }
    int index_typeName = cursor.getColumnIndex("typeName");
    if(index_typeName != -1 && !cursor.isNull(index_typeName)) {
    container.put("typeName", cursor.getString(index_typeName));
    } else {
      container.putDefault("typeName");
    }
    int index_updateDate = cursor.getColumnIndex("updateDate");
    if(index_updateDate != -1 && !cursor.isNull(index_updateDate)) {
    container.put("updateDate", cursor.getString(index_updateDate));
    } else {
      container.putDefault("updateDate");
    }
    int index_weeks = cursor.getColumnIndex("weeks");
    if(index_weeks != -1 && !cursor.isNull(index_weeks)) {
    container.put("weeks", cursor.getString(index_weeks));
    } else {
      // The last column handled. A new column added to this adapter needs its own block here, or
      // rows will never load it into the container.
      container.putDefault("weeks");
    }
    }

    /**
     * Builds a container holding only `tId` taken from a full `User`. This is enough to match
     * `getPrimaryConditionClause`, which also uses `tId` alone.
     */
    @Override
    public final ForeignKeyContainer<User> toForeignKeyContainer(User model) {
      ForeignKeyContainer<User> foreignKeyContainer = new ForeignKeyContainer<>(User.class);
      foreignKeyContainer.put(User_Table.tId, model.tId);
      return foreignKeyContainer;
    }

    @Override
    public final User toModel(ModelContainer<User, ?> container) {
      // Creates a new `User` and copies all 33 container values into its fields by key. Keys that
      // were never filled come back through the container getters, so they depend on whatever
      // those getters return for missing values.
      User model = new User();
      model.tId = container.getLongValue("tId");
      model.businessIcon = container.getStringValue("businessIcon");
      model.businessId = container.getStringValue("businessId");
      model.businessName = container.getStringValue("businessName");
      model.businessPic = container.getStringValue("businessPic");
      model.businessType = container.getStringValue("businessType");
      // This is the only field assigned through `getIntValue`. Every string column uses
      // `getStringValue`, and `tId` and `licenseNum` use `getLongValue`.
      model.certificationStatus = container.getIntValue("certificationStatus");
      model.city = container.getStringValue("city");
      model.clientAddress = container.getStringValue("clientAddress");
      model.clientId = container.getStringValue("clientId");
      model.companyName = container.getStringValue("companyName");
      model.companyPhone = container.getStringValue("companyPhone");
      model.county = container.getStringValue("county");
      model.createDate = container.getStringValue("createDate");
      model.earnestMoney = container.getStringValue("earnestMoney");
      model.id = container.getStringValue("id");
      model.idcardaNum = container.getStringValue("idcardaNum");
      model.idcardaPic = container.getStringValue("idcardaPic");
      model.idcardbPic = container.getStringValue("idcardbPic");
      model.latitude = container.getStringValue("latitude");
      model.licenseNum = container.getLongValue("licenseNum");
      model.licensePic = container.getStringValue("licensePic");
      model.longitude = container.getStringValue("longitude");
      model.op = container.getStringValue("op");
      model.personName = container.getStringValue("personName");
      model.procProp = container.getStringValue("procProp");
      model.province = container.getStringValue("province");
      model.timeSlot = container.getStringValue("timeSlot");
      model.timeSlot2 = container.getStringValue("timeSlot2");
      model.town = container.getStringValue("town");
      model.typeName = container.getStringValue("typeName");
      model.updateDate = container.getStringValue("updateDate");
      model.weeks = container.getStringValue("weeks");
      return model;
    }

    @Override
    public final String getTableName() {
      // The name is wrapped in backticks, which SQLite accepts as identifier quoting. Any SQL text
      // built from this name therefore keeps the quotes.
      return "`User`";
    }
  }
