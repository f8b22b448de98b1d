/*
 * Holds one typed Property handle per MakeBanner column, for building queries and conditions such
 * as the tId match in the container adapter. getProperty maps a column name back to its handle,
 * and PROPERTY_CONVERTER exposes that lookup for content-provider queries.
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
public final class MakeBanner_Table{

    public static final Property<Long> tId = new Property<>(MakeBanner.class, "tId");

    public static final Property<String> op = new Property<>(MakeBanner.class, "op");

    public static final Property<String> name = new Property<>(MakeBanner.class, "name");

    public static final Property<String> id = new Property<>(MakeBanner.class, "id");

    public static final Property<Long> create_date = new Property<>(MakeBanner.class, "create_date");

    public static final Property<String> oss_key = new Property<>(MakeBanner.class, "oss_key");

    public static final Property<String> url = new Property<>(MakeBanner.class, "url");

    public static final Property<Long> update_date = new Property<>(MakeBanner.class, "update_date");

    /**
     * Delegates to getProperty, so an unknown name throws here too.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return MakeBanner_Table.getProperty(name);
        }
    };

    public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded turns the name into the backtick-quoted form that the cases use. The switch
    // compares exact strings, so letter case must match.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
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
        // A name that belongs to no MakeBanner column fails at once and never yields a null
        // property.
        default: {
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
    }

    /**
     * Builds a fresh array on each call, in declaration order with tId first.
     */
    public static final IProperty[] getAllColumnProperties(){
    return new IProperty[]{tId,op,name,id,create_date,oss_key,url,update_date};
    }
}
