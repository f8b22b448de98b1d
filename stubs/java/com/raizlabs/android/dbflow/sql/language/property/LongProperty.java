// Stand-in for DBFlow 3 (not served by any registry): LongProperty, a column of a primitive long field.
package com.raizlabs.android.dbflow.sql.language.property;

public class LongProperty extends BaseProperty {
    public LongProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
