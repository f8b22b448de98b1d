// Stand-in for DBFlow 3 (not served by any registry): FloatProperty, a column of a primitive float field.
package com.raizlabs.android.dbflow.sql.language.property;

public class FloatProperty extends BaseProperty {
    public FloatProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
