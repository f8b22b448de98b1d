// Stand-in for DBFlow 3 (not served by any registry): BaseContentProvider, of which the generated *_Table
// classes use only the nested PropertyConverter (column name -> property).
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseContentProvider {
    public interface PropertyConverter {
        IProperty fromName(String name);
    }
}
