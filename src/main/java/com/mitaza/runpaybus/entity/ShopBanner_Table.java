/*
 * Declares the typed column properties of the ShopBanner table and resolves a column name to its
 * property, for the adapters to use when building queries and binding values.
 * getAllColumnProperties and getProperty cover the same eight columns, so a column added to one
 * must be added to the other.
 */
package com.mitaza.runpaybus.entity;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */

public final class ShopBanner_Table {
  /**
   * Lets name-based lookups go through getProperty, so unknown names throw the same
   * IllegalArgumentException.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static final Property<Long> tId = new Property<Long>(ShopBanner.class, "tId");

  public static final Property<String> op = new Property<String>(ShopBanner.class, "op");

  public static final Property<String> name = new Property<String>(ShopBanner.class, "name");

  public static final Property<String> id = new Property<String>(ShopBanner.class, "id");

  public static final Property<Long> create_date = new Property<Long>(ShopBanner.class, "create_date");

  public static final Property<String> oss_key = new Property<String>(ShopBanner.class, "oss_key");

  public static final Property<String> url = new Property<String>(ShopBanner.class, "url");

  public static final Property<Long> update_date = new Property<Long>(ShopBanner.class, "update_date");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on every call, in the same column order as the table creation statement.
    return new IProperty[]{tId,op,name,id,create_date,oss_key,url,update_date};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded brings the name to its backtick-quoted form, so "tId" and "`tId`" both match.
    // Matching is case-sensitive, so "TID" falls to the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`tId`" : { return tId; }
      case "`op`" : { return op; }
      case "`name`" : { return name; }
      case "`id`" : { return id; }
      case "`create_date`" : { return create_date; }
      case "`oss_key`" : { return oss_key; }
      case "`url`" : { return url; }
      case "`update_date`" : { return update_date; }
      default: { throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column"); }
    }
  }
}
