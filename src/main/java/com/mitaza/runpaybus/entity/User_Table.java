/*
 * Describes each column of the User table as a DBFlow property object, so queries can name columns
 * in a typed way, and maps a column name back to its property. getAllColumnProperties lists every
 * column in one fixed order. getProperty resolves a name through a switch on its backtick-quoted
 * form, and PROPERTY_CONVERTER offers that same lookup to a DBFlow content provider. The class
 * holds only static final constants, so nothing needs to be set up before use.
 */
package com.mitaza.runpaybus.entity;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Each constant is bound to User.class and a column name. tId and licenseNum are typed Long, and
 * certificationStatus is an IntProperty. Every other column is typed String, including the ones
 * that hold dates, coordinates or money.
 */
public final class User_Table {
  public static final Property<Long> tId = new Property<Long>(User.class, "tId");

  public static final Property<String> businessIcon = new Property<String>(User.class, "businessIcon");

  public static final Property<String> businessId = new Property<String>(User.class, "businessId");

  public static final Property<String> businessName = new Property<String>(User.class, "businessName");

  public static final Property<String> businessPic = new Property<String>(User.class, "businessPic");

  public static final Property<String> businessType = new Property<String>(User.class, "businessType");

  public static final IntProperty certificationStatus = new IntProperty(User.class, "certificationStatus");

  public static final Property<String> city = new Property<String>(User.class, "city");

  public static final Property<String> clientAddress = new Property<String>(User.class, "clientAddress");

  public static final Property<String> clientId = new Property<String>(User.class, "clientId");

  public static final Property<String> companyName = new Property<String>(User.class, "companyName");

  public static final Property<String> companyPhone = new Property<String>(User.class, "companyPhone");

  public static final Property<String> county = new Property<String>(User.class, "county");

  public static final Property<String> createDate = new Property<String>(User.class, "createDate");

  public static final Property<String> earnestMoney = new Property<String>(User.class, "earnestMoney");

  public static final Property<String> id = new Property<String>(User.class, "id");

  public static final Property<String> idcardaNum = new Property<String>(User.class, "idcardaNum");

  public static final Property<String> idcardaPic = new Property<String>(User.class, "idcardaPic");

  public static final Property<String> idcardbPic = new Property<String>(User.class, "idcardbPic");

  public static final Property<String> latitude = new Property<String>(User.class, "latitude");

  public static final Property<Long> licenseNum = new Property<Long>(User.class, "licenseNum");

  public static final Property<String> licensePic = new Property<String>(User.class, "licensePic");

  public static final Property<String> longitude = new Property<String>(User.class, "longitude");

  public static final Property<String> op = new Property<String>(User.class, "op");

  public static final Property<String> personName = new Property<String>(User.class, "personName");

  public static final Property<String> procProp = new Property<String>(User.class, "procProp");

  public static final Property<String> province = new Property<String>(User.class, "province");

  public static final Property<String> timeSlot = new Property<String>(User.class, "timeSlot");

  public static final Property<String> timeSlot2 = new Property<String>(User.class, "timeSlot2");

  public static final Property<String> town = new Property<String>(User.class, "town");

  public static final Property<String> typeName = new Property<String>(User.class, "typeName");

  public static final Property<String> updateDate = new Property<String>(User.class, "updateDate");

  public static final Property<String> weeks = new Property<String>(User.class, "weeks");

  /**
   * Builds a new array on each call, so a caller can change it without touching the constants. It
   * holds all 33 properties in this order, from tId to weeks.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{tId,businessIcon,businessId,businessName,businessPic,businessType,certificationStatus,city,clientAddress,clientId,companyName,companyPhone,county,createDate,earnestMoney,id,idcardaNum,idcardaPic,idcardbPic,latitude,licenseNum,licensePic,longitude,op,personName,procProp,province,timeSlot,timeSlot2,town,typeName,updateDate,weeks};
  }

  /**
   * Resolves a column name to its property. After quoting, the match is exact and case-sensitive,
   * so a name must be spelled exactly as the column is named.
   */
  public static BaseProperty getProperty(String columnName) {
    // Wraps the name in backticks unless it is already quoted, so both city and `city` become
    // `city` and reach the same case below. This is why every case label is written in quoted
    // form.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`tId`": {
        return tId;
      }
      case "`businessIcon`": {
        return businessIcon;
      }
      case "`businessId`": {
        return businessId;
      }
      case "`businessName`": {
        return businessName;
      }
      case "`businessPic`": {
        return businessPic;
      }
      case "`businessType`": {
        return businessType;
      }
      case "`certificationStatus`": {
        return certificationStatus;
      }
      case "`city`": {
        return city;
      }
      case "`clientAddress`": {
        return clientAddress;
      }
      case "`clientId`": {
        return clientId;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`companyPhone`": {
        return companyPhone;
      }
      case "`county`": {
        return county;
      }
      case "`createDate`": {
        return createDate;
      }
      case "`earnestMoney`": {
        return earnestMoney;
      }
      // This String column is separate from tId, which is typed Long, so a lookup for "id" never
      // returns tId.
      case "`id`": {
        return id;
      }
      case "`idcardaNum`": {
        return idcardaNum;
      }
      case "`idcardaPic`": {
        return idcardaPic;
      }
      case "`idcardbPic`": {
        return idcardbPic;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`licenseNum`": {
        return licenseNum;
      }
      case "`licensePic`": {
        return licensePic;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`op`": {
        return op;
      }
      case "`personName`": {
        return personName;
      }
      case "`procProp`": {
        return procProp;
      }
      case "`province`": {
        return province;
      }
      case "`timeSlot`": {
        return timeSlot;
      }
      case "`timeSlot2`": {
        return timeSlot2;
      }
      case "`town`": {
        return town;
      }
      case "`typeName`": {
        return typeName;
      }
      case "`updateDate`": {
        return updateDate;
      }
      case "`weeks`": {
        return weeks;
      }
      // Any name outside the 33 columns ends here, including a different letter case such as CITY.
      // It throws rather than returning null, so callers never have to check for a missing
      // property.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Lets DBFlow's content provider support turn a column name into an IProperty by delegating to
   * getProperty. An unknown name therefore throws the same IllegalArgumentException here.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return User_Table.getProperty(name);
    }
  };
}
