// Stand-in for DBFlow 3 (not served by any registry): DoubleProperty, a column of a primitive double field.
package com.raizlabs.android.dbflow.sql.language.property;

public class DoubleProperty extends BaseProperty {
    public DoubleProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
