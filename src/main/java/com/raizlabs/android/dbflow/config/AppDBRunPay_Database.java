/*
 * Sets up the "RunPay" DBFlow database at version 2 with six model tables: User, HomeBanner, Run,
 * ShopBanner, RunPath and MakeBanner. The constructor first records this definition in the shared
 * holder for each model class. It then registers one version-2 migration for Run, and fills the
 * inherited model list, table-name lookup, adapter map and container-adapter map. The overrides
 * return constant settings: no foreign keys, no consistency checks, no backup, and a database kept
 * on disk rather than in memory.
 */
package com.raizlabs.android.dbflow.config;

import com.mitaza.runpaybus.db.RunMigrations;
import com.mitaza.runpaybus.entity.HomeBanner;
import com.mitaza.runpaybus.entity.HomeBanner_Adapter;
import com.mitaza.runpaybus.entity.HomeBanner_Container;
import com.mitaza.runpaybus.entity.MakeBanner;
import com.mitaza.runpaybus.entity.MakeBanner_Adapter;
import com.mitaza.runpaybus.entity.MakeBanner_Container;
import com.mitaza.runpaybus.entity.Run;
import com.mitaza.runpaybus.entity.RunPath;
import com.mitaza.runpaybus.entity.RunPath_Adapter;
import com.mitaza.runpaybus.entity.RunPath_Container;
import com.mitaza.runpaybus.entity.Run_Adapter;
import com.mitaza.runpaybus.entity.Run_Container;
import com.mitaza.runpaybus.entity.ShopBanner;
import com.mitaza.runpaybus.entity.ShopBanner_Adapter;
import com.mitaza.runpaybus.entity.ShopBanner_Container;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.entity.User_Adapter;
import com.mitaza.runpaybus.entity.User_Container;
import com.raizlabs.android.dbflow.sql.migration.Migration;

import java.util.ArrayList;
import java.util.List;

public final class AppDBRunPay_Database extends DatabaseDefinition {
  public AppDBRunPay_Database(DatabaseHolder holder) {
    super();
    // Each call records this definition in the holder under one model class, and these six classes
    // are the same six models registered further down.
    holder.putDatabaseForTable(User.class, this);
    holder.putDatabaseForTable(HomeBanner.class, this);
    holder.putDatabaseForTable(Run.class, this);
    holder.putDatabaseForTable(ShopBanner.class, this);
    holder.putDatabaseForTable(RunPath.class, this);
    holder.putDatabaseForTable(MakeBanner.class, this);

    List<Migration> migrations;
    migrations = new ArrayList<Migration>();
    // The list is stored under key 2 before it is filled, and the map holds that same list object,
    // so the add on the next line still reaches the map; key 2 matches getDatabaseVersion.
    migrationMap.put(2, migrations);
    migrations.add(new RunMigrations.AddRunColumnsMigration(Run.class));

        // Each model gets the same four registrations: its class in models, its table name mapped
        // back to the class, and a row adapter and a container adapter, both built with the holder
        // and this definition.
        models.add(User.class);
      modelTableNames.put("User", User.class);
      modelAdapters.put(User.class, new User_Adapter(holder, this));
      modelContainerAdapters.put(User.class, new User_Container(holder, this));

      models.add(HomeBanner.class);
      modelTableNames.put("HomeBanner", HomeBanner.class);
      modelAdapters.put(HomeBanner.class, new HomeBanner_Adapter(holder, this));
      modelContainerAdapters.put(HomeBanner.class, new HomeBanner_Container(holder, this));

      models.add(Run.class);
      modelTableNames.put("Run", Run.class);
      modelAdapters.put(Run.class, new Run_Adapter(holder, this));
      modelContainerAdapters.put(Run.class, new Run_Container(holder, this));

      models.add(ShopBanner.class);
      modelTableNames.put("ShopBanner", ShopBanner.class);
      modelAdapters.put(ShopBanner.class, new ShopBanner_Adapter(holder, this));
      modelContainerAdapters.put(ShopBanner.class, new ShopBanner_Container(holder, this));

      models.add(RunPath.class);
      modelTableNames.put("RunPath", RunPath.class);
      modelAdapters.put(RunPath.class, new RunPath_Adapter(holder, this));
      modelContainerAdapters.put(RunPath.class, new RunPath_Container(holder, this));

      models.add(MakeBanner.class);
      modelTableNames.put("MakeBanner", MakeBanner.class);
      modelAdapters.put(MakeBanner.class, new MakeBanner_Adapter(holder, this));
      modelContainerAdapters.put(MakeBanner.class, new MakeBanner_Container(holder, this));
  }

  @Override
  public final Class getAssociatedDatabaseClassFile() {
    return RunMigrations.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "RunPay";
  }

  @Override
  public final int getDatabaseVersion() {
    // Kept equal to the migrationMap key 2 used in the constructor.
    return 2;
  }

  @Override
  public final boolean isInMemory() {
    return false;
  }
}
