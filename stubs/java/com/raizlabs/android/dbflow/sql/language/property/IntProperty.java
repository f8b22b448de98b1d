// Stand-in for DBFlow 3 (not served by any registry): IntProperty, a column of a primitive int field.
package com.raizlabs.android.dbflow.sql.language.property;

public class IntProperty extends BaseProperty {
    public IntProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
