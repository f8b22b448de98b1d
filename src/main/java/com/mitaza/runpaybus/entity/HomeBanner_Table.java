/*
 * Names each HomeBanner column as a typed DBFlow Property for building queries, and resolves a
 * column name string back to its Property. getProperty quotes the name first, so "url" and "`url`"
 * reach the same case. HomeBanner_Adapter.getProperty and PROPERTY_CONVERTER both delegate to
 * getProperty, and getAllColumnProperties lists the columns in table order.
 */
package com.mitaza.runpaybus.entity;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class HomeBanner_Table {
    /**
     * Each Property's type parameter matches its column's field type, so a comparison such as
     * tId.eq takes a Long.
     */
    public static final Property<Long> tId = new Property<Long>(HomeBanner.class, "tId");

    public static final Property<String> op = new Property<String>(HomeBanner.class, "op");

    public static final Property<String> name = new Property<String>(HomeBanner.class, "name");

    public static final Property<String> id = new Property<String>(HomeBanner.class, "id");

    public static final Property<Long> create_date = new Property<Long>(HomeBanner.class, "create_date");

    public static final Property<String> oss_key = new Property<String>(HomeBanner.class, "oss_key");

    public static final Property<String> url = new Property<String>(HomeBanner.class, "url");

    public static final Property<Long> update_date = new Property<Long>(HomeBanner.class, "update_date");

    /**
     * Lets BaseContentProvider turn a column name into a Property by delegating to getProperty, so
     * it accepts and rejects exactly the same names.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return HomeBanner_Table.getProperty(name);
        }
    };

    public static BaseProperty getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`tId`": {
                return tId;
            }
            case "`op`": {
                return op;
            }
            case "`name`": {
                return name;
            }
            case "`id`": {
                return id;
            }
            case "`create_date`": {
                return create_date;
            }
            case "`oss_key`": {
                return oss_key;
            }
            case "`url`": {
                return url;
            }
            case "`update_date`": {
                return update_date;
            }
            // An unknown name throws instead of returning null, so a column from another table
            // cannot silently reach a query.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * Builds a new array on each call, in the same column order as the creation query.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{tId,op,name,id,create_date,oss_key,url,update_date};
    }
}
