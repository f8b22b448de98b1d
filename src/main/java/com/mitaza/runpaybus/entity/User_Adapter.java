/*
 * Maps User objects to and from rows of a SQLite table named User, following DBFlow's ModelAdapter
 * contract, and supplies the SQL text that the framework runs for that table. Writes go one of two
 * ways: ContentValues keyed by column name, or positional binding into a prepared statement whose
 * placeholder order must match the column lists in the INSERT strings further down. Reads go the
 * other way in loadFromCursor, which finds each column by name and fills the model's fields. The
 * key column tId links these paths. Plain inserts leave it out so SQLite assigns it,
 * updateAutoIncrement writes the assigned value back into the model, and it alone forms the
 * primary-key condition used by exists.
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
 * Column metadata comes from User_Table and the table SQL comes from the string methods below. The
 * class declares no fields of its own, so every method works only from its arguments.
 */
public final class User_Adapter extends ModelAdapter<User> {
  public User_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
    // Only the database definition reaches the superclass; the DatabaseHolder argument is accepted
    // but not used here.
    super(databaseDefinition);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Delegates to User_Table, so the set and order of properties are whatever that class
    // declares, not anything decided here.
    return User_Table.getAllColumnProperties();
  }

  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Resolves a property by its column name through User_Table. The lookup rules and what an
    // unknown name returns are defined there.
    return User_Table.getProperty(columnName);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, User model) {
    // tId is a nullable wrapper. A null is written as an explicit NULL, and an INTEGER PRIMARY KEY
    // column in SQLite fills NULL with a newly assigned key when the values are inserted.
    if (model.tId != null)  {
      contentValues.put(User_Table.tId.getCursorKey(), model.tId);
    } else {
      contentValues.putNull(User_Table.tId.getCursorKey());
    }
    // The other 32 columns come from bindToInsertValues, so the finished ContentValues holds all
    // 33 keys of the table, tId included.
    bindToInsertValues(contentValues, model);
  }

  /**
   * Binds the 32 non-key columns to statement positions 1+start through 32+start, in the same
   * order as the column lists in the INSERT queries. With start 0, businessIcon lands on
   * placeholder 1 and weeks on 32, which matches getInsertStatementQuery. With start 1, as
   * bindToStatement passes, they land on 2 and 33 and leave placeholder 1 for tId. Reordering any
   * branch here without changing the query strings would put values into the wrong columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, User model,
      int start) {
    if (model.businessIcon != null) {
      databaseStatement.bindString(1 + start, model.businessIcon);
    } else {
      databaseStatement.bindNull(1 + start);
    }
    if (model.businessId != null) {
      databaseStatement.bindString(2 + start, model.businessId);
    } else {
      databaseStatement.bindNull(2 + start);
    }
    if (model.businessName != null) {
      databaseStatement.bindString(3 + start, model.businessName);
    } else {
      databaseStatement.bindNull(3 + start);
    }
    if (model.businessPic != null) {
      databaseStatement.bindString(4 + start, model.businessPic);
    } else {
      databaseStatement.bindNull(4 + start);
    }
    if (model.businessType != null) {
      databaseStatement.bindString(5 + start, model.businessType);
    } else {
      databaseStatement.bindNull(5 + start);
    }
    // certificationStatus is written with no null check, because loadFromCursor gives it 0 rather
    // than null, which shows it is a primitive. Its int value widens to the long that bindLong
    // takes.
    databaseStatement.bindLong(6 + start, model.certificationStatus);
    if (model.city != null) {
      databaseStatement.bindString(7 + start, model.city);
    } else {
      databaseStatement.bindNull(7 + start);
    }
    if (model.clientAddress != null) {
      databaseStatement.bindString(8 + start, model.clientAddress);
    } else {
      databaseStatement.bindNull(8 + start);
    }
    if (model.clientId != null) {
      databaseStatement.bindString(9 + start, model.clientId);
    } else {
      databaseStatement.bindNull(9 + start);
    }
    if (model.companyName != null) {
      databaseStatement.bindString(10 + start, model.companyName);
    } else {
      databaseStatement.bindNull(10 + start);
    }
    if (model.companyPhone != null) {
      databaseStatement.bindString(11 + start, model.companyPhone);
    } else {
      databaseStatement.bindNull(11 + start);
    }
    if (model.county != null) {
      databaseStatement.bindString(12 + start, model.county);
    } else {
      databaseStatement.bindNull(12 + start);
    }
    if (model.createDate != null) {
      databaseStatement.bindString(13 + start, model.createDate);
    } else {
      databaseStatement.bindNull(13 + start);
    }
    if (model.earnestMoney != null) {
      databaseStatement.bindString(14 + start, model.earnestMoney);
    } else {
      databaseStatement.bindNull(14 + start);
    }
    if (model.id != null) {
      databaseStatement.bindString(15 + start, model.id);
    } else {
      databaseStatement.bindNull(15 + start);
    }
    if (model.idcardaNum != null) {
      databaseStatement.bindString(16 + start, model.idcardaNum);
    } else {
      databaseStatement.bindNull(16 + start);
    }
    if (model.idcardaPic != null) {
      databaseStatement.bindString(17 + start, model.idcardaPic);
    } else {
      databaseStatement.bindNull(17 + start);
    }
    if (model.idcardbPic != null) {
      databaseStatement.bindString(18 + start, model.idcardbPic);
    } else {
      databaseStatement.bindNull(18 + start);
    }
    if (model.latitude != null) {
      databaseStatement.bindString(19 + start, model.latitude);
    } else {
      databaseStatement.bindNull(19 + start);
    }
    // licenseNum is the only nullable numeric column in this method. The check must come before
    // bindLong, because unboxing a null Long throws NullPointerException, so a null has to go
    // through bindNull.
    if (model.licenseNum != null) {
      databaseStatement.bindLong(20 + start, model.licenseNum);
    } else {
      databaseStatement.bindNull(20 + start);
    }
    if (model.licensePic != null) {
      databaseStatement.bindString(21 + start, model.licensePic);
    } else {
      databaseStatement.bindNull(21 + start);
    }
    if (model.longitude != null) {
      databaseStatement.bindString(22 + start, model.longitude);
    } else {
      databaseStatement.bindNull(22 + start);
    }
    if (model.op != null) {
      databaseStatement.bindString(23 + start, model.op);
    } else {
      databaseStatement.bindNull(23 + start);
    }
    if (model.personName != null) {
      databaseStatement.bindString(24 + start, model.personName);
    } else {
      databaseStatement.bindNull(24 + start);
    }
    if (model.procProp != null) {
      databaseStatement.bindString(25 + start, model.procProp);
    } else {
      databaseStatement.bindNull(25 + start);
    }
    if (model.province != null) {
      databaseStatement.bindString(26 + start, model.province);
    } else {
      databaseStatement.bindNull(26 + start);
    }
    if (model.timeSlot != null) {
      databaseStatement.bindString(27 + start, model.timeSlot);
    } else {
      databaseStatement.bindNull(27 + start);
    }
    if (model.timeSlot2 != null) {
      databaseStatement.bindString(28 + start, model.timeSlot2);
    } else {
      databaseStatement.bindNull(28 + start);
    }
    if (model.town != null) {
      databaseStatement.bindString(29 + start, model.town);
    } else {
      databaseStatement.bindNull(29 + start);
    }
    if (model.typeName != null) {
      databaseStatement.bindString(30 + start, model.typeName);
    } else {
      databaseStatement.bindNull(30 + start);
    }
    if (model.updateDate != null) {
      databaseStatement.bindString(31 + start, model.updateDate);
    } else {
      databaseStatement.bindNull(31 + start);
    }
    if (model.weeks != null) {
      databaseStatement.bindString(32 + start, model.weeks);
    } else {
      // weeks takes the last slot: 32+start, which is 32 with start 0 and 33 with start 1. Each
      // count equals the number of placeholders in the query it pairs with.
      databaseStatement.bindNull(32 + start);
    }
  }

  /**
   * Keys come from each property's getCursorKey, so they must match the column names in
   * getCreationQuery. tId is not written here, so a caller that inserts only these values leaves
   * the key for SQLite to assign.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, User model) {
    if (model.businessIcon != null) {
      values.put(User_Table.businessIcon.getCursorKey(), model.businessIcon);
    } else {
      values.putNull(User_Table.businessIcon.getCursorKey());
    }
    if (model.businessId != null) {
      values.put(User_Table.businessId.getCursorKey(), model.businessId);
    } else {
      values.putNull(User_Table.businessId.getCursorKey());
    }
    if (model.businessName != null) {
      values.put(User_Table.businessName.getCursorKey(), model.businessName);
    } else {
      values.putNull(User_Table.businessName.getCursorKey());
    }
    if (model.businessPic != null) {
      values.put(User_Table.businessPic.getCursorKey(), model.businessPic);
    } else {
      values.putNull(User_Table.businessPic.getCursorKey());
    }
    if (model.businessType != null) {
      values.put(User_Table.businessType.getCursorKey(), model.businessType);
    } else {
      values.putNull(User_Table.businessType.getCursorKey());
    }
    // A primitive, so this key is always present with a number and never NULL.
    values.put(User_Table.certificationStatus.getCursorKey(), model.certificationStatus);
    if (model.city != null) {
      values.put(User_Table.city.getCursorKey(), model.city);
    } else {
      values.putNull(User_Table.city.getCursorKey());
    }
    if (model.clientAddress != null) {
      values.put(User_Table.clientAddress.getCursorKey(), model.clientAddress);
    } else {
      values.putNull(User_Table.clientAddress.getCursorKey());
    }
    if (model.clientId != null) {
      values.put(User_Table.clientId.getCursorKey(), model.clientId);
    } else {
      values.putNull(User_Table.clientId.getCursorKey());
    }
    if (model.companyName != null) {
      values.put(User_Table.companyName.getCursorKey(), model.companyName);
    } else {
      values.putNull(User_Table.companyName.getCursorKey());
    }
    if (model.companyPhone != null) {
      values.put(User_Table.companyPhone.getCursorKey(), model.companyPhone);
    } else {
      values.putNull(User_Table.companyPhone.getCursorKey());
    }
    if (model.county != null) {
      values.put(User_Table.county.getCursorKey(), model.county);
    } else {
      values.putNull(User_Table.county.getCursorKey());
    }
    if (model.createDate != null) {
      values.put(User_Table.createDate.getCursorKey(), model.createDate);
    } else {
      values.putNull(User_Table.createDate.getCursorKey());
    }
    if (model.earnestMoney != null) {
      values.put(User_Table.earnestMoney.getCursorKey(), model.earnestMoney);
    } else {
      values.putNull(User_Table.earnestMoney.getCursorKey());
    }
    if (model.id != null) {
      values.put(User_Table.id.getCursorKey(), model.id);
    } else {
      values.putNull(User_Table.id.getCursorKey());
    }
    if (model.idcardaNum != null) {
      values.put(User_Table.idcardaNum.getCursorKey(), model.idcardaNum);
    } else {
      values.putNull(User_Table.idcardaNum.getCursorKey());
    }
    if (model.idcardaPic != null) {
      values.put(User_Table.idcardaPic.getCursorKey(), model.idcardaPic);
    } else {
      values.putNull(User_Table.idcardaPic.getCursorKey());
    }
    if (model.idcardbPic != null) {
      values.put(User_Table.idcardbPic.getCursorKey(), model.idcardbPic);
    } else {
      values.putNull(User_Table.idcardbPic.getCursorKey());
    }
    if (model.latitude != null) {
      values.put(User_Table.latitude.getCursorKey(), model.latitude);
    } else {
      values.putNull(User_Table.latitude.getCursorKey());
    }
    // Stored as a Long value, which matches the INTEGER type that getCreationQuery gives
    // licenseNum.
    if (model.licenseNum != null) {
      values.put(User_Table.licenseNum.getCursorKey(), model.licenseNum);
    } else {
      values.putNull(User_Table.licenseNum.getCursorKey());
    }
    if (model.licensePic != null) {
      values.put(User_Table.licensePic.getCursorKey(), model.licensePic);
    } else {
      values.putNull(User_Table.licensePic.getCursorKey());
    }
    if (model.longitude != null) {
      values.put(User_Table.longitude.getCursorKey(), model.longitude);
    } else {
      values.putNull(User_Table.longitude.getCursorKey());
    }
    if (model.op != null) {
      values.put(User_Table.op.getCursorKey(), model.op);
    } else {
      values.putNull(User_Table.op.getCursorKey());
    }
    if (model.personName != null) {
      values.put(User_Table.personName.getCursorKey(), model.personName);
    } else {
      values.putNull(User_Table.personName.getCursorKey());
    }
    if (model.procProp != null) {
      values.put(User_Table.procProp.getCursorKey(), model.procProp);
    } else {
      values.putNull(User_Table.procProp.getCursorKey());
    }
    if (model.province != null) {
      values.put(User_Table.province.getCursorKey(), model.province);
    } else {
      values.putNull(User_Table.province.getCursorKey());
    }
    if (model.timeSlot != null) {
      values.put(User_Table.timeSlot.getCursorKey(), model.timeSlot);
    } else {
      values.putNull(User_Table.timeSlot.getCursorKey());
    }
    if (model.timeSlot2 != null) {
      values.put(User_Table.timeSlot2.getCursorKey(), model.timeSlot2);
    } else {
      values.putNull(User_Table.timeSlot2.getCursorKey());
    }
    if (model.town != null) {
      values.put(User_Table.town.getCursorKey(), model.town);
    } else {
      values.putNull(User_Table.town.getCursorKey());
    }
    if (model.typeName != null) {
      values.put(User_Table.typeName.getCursorKey(), model.typeName);
    } else {
      values.putNull(User_Table.typeName.getCursorKey());
    }
    if (model.updateDate != null) {
      values.put(User_Table.updateDate.getCursorKey(), model.updateDate);
    } else {
      values.putNull(User_Table.updateDate.getCursorKey());
    }
    if (model.weeks != null) {
      values.put(User_Table.weeks.getCursorKey(), model.weeks);
    } else {
      values.putNull(User_Table.weeks.getCursorKey());
    }
  }

  /**
   * Fills every placeholder of getCompiledStatementQuery. tId goes to position 1, then
   * bindToInsertStatement with start 1 shifts the other 32 columns to positions 2 through 33.
   */
  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, User model) {
    if (model.tId != null) {
      // The null check has to come before bindLong, because unboxing a null tId would throw. With
      // NULL bound, SQLite assigns the key.
      databaseStatement.bindLong(1, model.tId);
    } else {
      databaseStatement.bindNull(1);
    }
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final boolean exists(User model, DatabaseWrapper databaseWrapper) {
    // Returns false without any query when tId is set but is 0 or negative; for example, tId 0
    // gives false at once. When tId is null or positive, it counts the rows that match
    // getPrimaryConditionClause and returns true only if that count is above zero. For example,
    // tId 5 becomes a COUNT over rows where tId equals 5.
    return ((model.tId != null && model.tId > 0)|| model.tId  == null) && new Select(Method.count()).from(User.class).where(getPrimaryConditionClause(model)).count(databaseWrapper) > 0;
  }

  @Override
  public final Number getAutoIncrementingId(User model) {
    // Returns the model's current key, which is null until a key is set on the model, for example
    // by loadFromCursor or updateAutoIncrement.
    return model.tId;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(User model) {
    // The condition uses tId alone. Two rows with identical values in every other column are still
    // different rows if their tId values differ.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(User_Table.tId.eq((Long) model.tId));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, User model) {
    // Each column is found by name, so the order of columns in the cursor does not matter.
    // getColumnIndex returns -1 when the cursor does not have the column. A missing column is then
    // treated like a NULL one, and the field is overwritten with null instead of keeping its
    // earlier value.
    int index_tId = cursor.getColumnIndex("tId");
    if (index_tId != -1 && !cursor.isNull(index_tId)) {
      model.tId = cursor.getLong(index_tId);
    } else {
      model.tId = null;
    }
    int index_businessIcon = cursor.getColumnIndex("businessIcon");
    if (index_businessIcon != -1 && !cursor.isNull(index_businessIcon)) {
      model.businessIcon = cursor.getString(index_businessIcon);
    } else {
      model.businessIcon = null;
    }
    int index_businessId = cursor.getColumnIndex("businessId");
    if (index_businessId != -1 && !cursor.isNull(index_businessId)) {
      model.businessId = cursor.getString(index_businessId);
    } else {
      model.businessId = null;
    }
    int index_businessName = cursor.getColumnIndex("businessName");
    if (index_businessName != -1 && !cursor.isNull(index_businessName)) {
      model.businessName = cursor.getString(index_businessName);
    } else {
      model.businessName = null;
    }
    int index_businessPic = cursor.getColumnIndex("businessPic");
    if (index_businessPic != -1 && !cursor.isNull(index_businessPic)) {
      model.businessPic = cursor.getString(index_businessPic);
    } else {
      model.businessPic = null;
    }
    int index_businessType = cursor.getColumnIndex("businessType");
    if (index_businessType != -1 && !cursor.isNull(index_businessType)) {
      model.businessType = cursor.getString(index_businessType);
    } else {
      model.businessType = null;
    }
    int index_certificationStatus = cursor.getColumnIndex("certificationStatus");
    if (index_certificationStatus != -1 && !cursor.isNull(index_certificationStatus)) {
      // getInt matches the INTEGER column type of certificationStatus.
      model.certificationStatus = cursor.getInt(index_certificationStatus);
    } else {
      // A NULL or missing certificationStatus reads back as 0, so after a round trip it cannot be
      // told apart from a stored 0.
      model.certificationStatus = 0;
    }
    int index_city = cursor.getColumnIndex("city");
    if (index_city != -1 && !cursor.isNull(index_city)) {
      model.city = cursor.getString(index_city);
    } else {
      model.city = null;
    }
    int index_clientAddress = cursor.getColumnIndex("clientAddress");
    if (index_clientAddress != -1 && !cursor.isNull(index_clientAddress)) {
      model.clientAddress = cursor.getString(index_clientAddress);
    } else {
      model.clientAddress = null;
    }
    int index_clientId = cursor.getColumnIndex("clientId");
    if (index_clientId != -1 && !cursor.isNull(index_clientId)) {
      model.clientId = cursor.getString(index_clientId);
    } else {
      model.clientId = null;
    }
    int index_companyName = cursor.getColumnIndex("companyName");
    if (index_companyName != -1 && !cursor.isNull(index_companyName)) {
      model.companyName = cursor.getString(index_companyName);
    } else {
      model.companyName = null;
    }
    int index_companyPhone = cursor.getColumnIndex("companyPhone");
    if (index_companyPhone != -1 && !cursor.isNull(index_companyPhone)) {
      model.companyPhone = cursor.getString(index_companyPhone);
    } else {
      model.companyPhone = null;
    }
    int index_county = cursor.getColumnIndex("county");
    if (index_county != -1 && !cursor.isNull(index_county)) {
      model.county = cursor.getString(index_county);
    } else {
      model.county = null;
    }
    int index_createDate = cursor.getColumnIndex("createDate");
    if (index_createDate != -1 && !cursor.isNull(index_createDate)) {
      model.createDate = cursor.getString(index_createDate);
    } else {
      model.createDate = null;
    }
    int index_earnestMoney = cursor.getColumnIndex("earnestMoney");
    if (index_earnestMoney != -1 && !cursor.isNull(index_earnestMoney)) {
      model.earnestMoney = cursor.getString(index_earnestMoney);
    } else {
      model.earnestMoney = null;
    }
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getString(index_id);
    } else {
      model.id = null;
    }
    int index_idcardaNum = cursor.getColumnIndex("idcardaNum");
    if (index_idcardaNum != -1 && !cursor.isNull(index_idcardaNum)) {
      model.idcardaNum = cursor.getString(index_idcardaNum);
    } else {
      model.idcardaNum = null;
    }
    int index_idcardaPic = cursor.getColumnIndex("idcardaPic");
    if (index_idcardaPic != -1 && !cursor.isNull(index_idcardaPic)) {
      model.idcardaPic = cursor.getString(index_idcardaPic);
    } else {
      model.idcardaPic = null;
    }
    int index_idcardbPic = cursor.getColumnIndex("idcardbPic");
    if (index_idcardbPic != -1 && !cursor.isNull(index_idcardbPic)) {
      model.idcardbPic = cursor.getString(index_idcardbPic);
    } else {
      model.idcardbPic = null;
    }
    int index_latitude = cursor.getColumnIndex("latitude");
    if (index_latitude != -1 && !cursor.isNull(index_latitude)) {
      model.latitude = cursor.getString(index_latitude);
    } else {
      model.latitude = null;
    }
    int index_licenseNum = cursor.getColumnIndex("licenseNum");
    if (index_licenseNum != -1 && !cursor.isNull(index_licenseNum)) {
      // licenseNum is read as a long and boxed into the nullable field, so NULL survives the round
      // trip as null, unlike certificationStatus.
      model.licenseNum = cursor.getLong(index_licenseNum);
    } else {
      model.licenseNum = null;
    }
    int index_licensePic = cursor.getColumnIndex("licensePic");
    if (index_licensePic != -1 && !cursor.isNull(index_licensePic)) {
      model.licensePic = cursor.getString(index_licensePic);
    } else {
      model.licensePic = null;
    }
    int index_longitude = cursor.getColumnIndex("longitude");
    if (index_longitude != -1 && !cursor.isNull(index_longitude)) {
      model.longitude = cursor.getString(index_longitude);
    } else {
      model.longitude = null;
    }
    int index_op = cursor.getColumnIndex("op");
    if (index_op != -1 && !cursor.isNull(index_op)) {
      model.op = cursor.getString(index_op);
    } else {
      model.op = null;
    }
    int index_personName = cursor.getColumnIndex("personName");
    if (index_personName != -1 && !cursor.isNull(index_personName)) {
      model.personName = cursor.getString(index_personName);
    } else {
      model.personName = null;
    }
    int index_procProp = cursor.getColumnIndex("procProp");
    if (index_procProp != -1 && !cursor.isNull(index_procProp)) {
      model.procProp = cursor.getString(index_procProp);
    } else {
      model.procProp = null;
    }
    int index_province = cursor.getColumnIndex("province");
    if (index_province != -1 && !cursor.isNull(index_province)) {
      model.province = cursor.getString(index_province);
    } else {
      model.province = null;
    }
    int index_timeSlot = cursor.getColumnIndex("timeSlot");
    if (index_timeSlot != -1 && !cursor.isNull(index_timeSlot)) {
      model.timeSlot = cursor.getString(index_timeSlot);
    } else {
      model.timeSlot = null;
    }
    int index_timeSlot2 = cursor.getColumnIndex("timeSlot2");
    if (index_timeSlot2 != -1 && !cursor.isNull(index_timeSlot2)) {
      model.timeSlot2 = cursor.getString(index_timeSlot2);
    } else {
      model.timeSlot2 = null;
    }
    int index_town = cursor.getColumnIndex("town");
    if (index_town != -1 && !cursor.isNull(index_town)) {
      model.town = cursor.getString(index_town);
    } else {
      model.town = null;
    }
    int index_typeName = cursor.getColumnIndex("typeName");
    if (index_typeName != -1 && !cursor.isNull(index_typeName)) {
      model.typeName = cursor.getString(index_typeName);
    } else {
      model.typeName = null;
    }
    int index_updateDate = cursor.getColumnIndex("updateDate");
    if (index_updateDate != -1 && !cursor.isNull(index_updateDate)) {
      model.updateDate = cursor.getString(index_updateDate);
    } else {
      model.updateDate = null;
    }
    int index_weeks = cursor.getColumnIndex("weeks");
    if (index_weeks != -1 && !cursor.isNull(index_weeks)) {
      model.weeks = cursor.getString(index_weeks);
    } else {
      // weeks is the last of the 33 columns; every field written by the bind methods is also read
      // back here.
      model.weeks = null;
    }
  }

  @Override
  public final User newInstance() {
    // Returns an empty User that the framework can then fill through loadFromCursor.
    return new User();
  }

  @Override
  public final void updateAutoIncrement(User model, Number id) {
    // Converts whatever Number type the insert returns into a long for tId; for example, an
    // Integer 7 becomes the Long 7.
    model.tId = id.longValue();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // This must name the same column that getCreationQuery marks INTEGER PRIMARY KEY
    // AUTOINCREMENT, and that getPrimaryConditionClause and updateAutoIncrement use.
    return "tId";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Names all 33 columns, tId first, with 33 placeholders. It pairs with bindToStatement, which
    // fills positions 1 through 33 in this exact order.
    return "INSERT INTO `User`(`tId`,`businessIcon`,`businessId`,`businessName`,`businessPic`,`businessType`,`certificationStatus`,`city`,`clientAddress`,`clientId`,`companyName`,`companyPhone`,`county`,`createDate`,`earnestMoney`,`id`,`idcardaNum`,`idcardaPic`,`idcardbPic`,`latitude`,`licenseNum`,`licensePic`,`longitude`,`op`,`personName`,`procProp`,`province`,`timeSlot`,`timeSlot2`,`town`,`typeName`,`updateDate`,`weeks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because of IF NOT EXISTS, running this against an existing User table changes nothing.
    // Editing this column list does not change the schema of a table that already exists. tId is
    // the autoincrementing key, certificationStatus and licenseNum are INTEGER, and every other
    // column is TEXT, including latitude and longitude.
    return "CREATE TABLE IF NOT EXISTS `User`(`tId` INTEGER PRIMARY KEY AUTOINCREMENT,`businessIcon` TEXT,`businessId` TEXT,`businessName` TEXT,`businessPic` TEXT,`businessType` TEXT,`certificationStatus` INTEGER,`city` TEXT,`clientAddress` TEXT,`clientId` TEXT,`companyName` TEXT,`companyPhone` TEXT,`county` TEXT,`createDate` TEXT,`earnestMoney` TEXT,`id` TEXT,`idcardaNum` TEXT,`idcardaPic` TEXT,`idcardbPic` TEXT,`latitude` TEXT,`licenseNum` INTEGER,`licensePic` TEXT,`longitude` TEXT,`op` TEXT,`personName` TEXT,`procProp` TEXT,`province` TEXT,`timeSlot` TEXT,`timeSlot2` TEXT,`town` TEXT,`typeName` TEXT,`updateDate` TEXT,`weeks` TEXT);";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out tId, so SQLite assigns the key. The 32 columns and placeholders pair with
    // bindToInsertStatement called with start 0.
    return "INSERT INTO `User`(`businessIcon`,`businessId`,`businessName`,`businessPic`,`businessType`,`certificationStatus`,`city`,`clientAddress`,`clientId`,`companyName`,`companyPhone`,`county`,`createDate`,`earnestMoney`,`id`,`idcardaNum`,`idcardaPic`,`idcardbPic`,`latitude`,`licenseNum`,`licensePic`,`longitude`,`op`,`personName`,`procProp`,`province`,`timeSlot`,`timeSlot2`,`town`,`typeName`,`updateDate`,`weeks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // The name comes back already wrapped in backticks, so callers can put it into SQL as a quoted
    // identifier without adding their own quotes.
    return "`User`";
  }
}
