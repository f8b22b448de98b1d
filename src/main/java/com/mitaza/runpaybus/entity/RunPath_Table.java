/*
 * Declares one typed query property per `RunPath` column and resolves column names back to those
 * properties. `getProperty` normalizes the name with `QueryBuilder.quoteIfNeeded` before matching
 * it, and `PROPERTY_CONVERTER` exposes the same lookup to `BaseContentProvider`.
 * `RunPath_Container` uses these properties' cursor keys when filling `ContentValues`.
 */
package com.mitaza.runpaybus.entity;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.FloatProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Table class for {@link RunPath}.
 */
public final class RunPath_Table {

  /**
   * Resolves column names to properties for {@link BaseContentProvider}
   */
  public final static BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      // Delegates directly, so an unknown name throws the same `IllegalArgumentException` as
      // `getProperty`.
      return getProperty(name);
    }
  }; 

  /**
   * `tId` is a generic `Long` property rather than a `LongProperty`, matching its nullable boxed
   * type in the container.
   */
  public final static Property<Long> tId = new Property<Long>(RunPath.class, "tId");

  public final static Property<String> runId = new Property<String>(RunPath.class, "runId");

  public final static LongProperty index = new LongProperty(RunPath.class, "index");

  public final static DoubleProperty longitude = new DoubleProperty(RunPath.class, "longitude");

  public final static DoubleProperty latitude = new DoubleProperty(RunPath.class, "latitude");

  public final static FloatProperty bearing = new FloatProperty(RunPath.class, "bearing");

  public final static LongProperty step = new LongProperty(RunPath.class, "step");

  public final static FloatProperty speed = new FloatProperty(RunPath.class, "speed");

  public final static FloatProperty accuracy = new FloatProperty(RunPath.class, "accuracy");

  public final static LongProperty data = new LongProperty(RunPath.class, "data");

  public final static Property<Boolean> abandon = new Property<Boolean>(RunPath.class, "abandon");

  public final static IProperty[] getAllColumnProperties() {
    // A new array is built on each call, listing `tId` first and then the other ten columns in the
    // same order the container binds them.
    return new IProperty[] {tId,runId,index,longitude,latitude,bearing,step,speed,accuracy,data,abandon};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets callers pass either `tId` or `` `tId` ``, and both reach the backticked
    // case labels below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`tId`": {
        return tId;
      }
      case "`runId`": {
        return runId;
      }
      case "`index`": {
        return index;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`bearing`": {
        return bearing;
      }
      case "`step`": {
        return step;
      }
      case "`speed`": {
        return speed;
      }
      case "`accuracy`": {
        return accuracy;
      }
      case "`data`": {
        return data;
      }
      case "`abandon`": {
        return abandon;
      }
      default:
        // Any name not among the eleven columns ends here, including names that differ only in
        // letter case, since a String switch compares exactly.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

}
