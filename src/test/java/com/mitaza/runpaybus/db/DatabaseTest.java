/*
 * Exercises the RunPay SQLite database through DBFlow under Robolectric. One test builds a
 * version-1 file by hand, with only the old Run table and one row, and then calls FlowManager.init
 * on it, so DBFlow must upgrade the file to version 2. The other tests save, update, query and
 * delete Run, RunPath and the three banner models. Those tests expect FlowManager to be
 * initialised already when they start. tearDown destroys the manager so that the next test opens
 * the database again.
 */
package com.mitaza.runpaybus.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.mitaza.runpaybus.entity.HomeBanner;
import com.mitaza.runpaybus.entity.HomeBanner_Table;
import com.mitaza.runpaybus.entity.MakeBanner;
import com.mitaza.runpaybus.entity.MakeBanner_Table;
import com.mitaza.runpaybus.entity.Run;
import com.mitaza.runpaybus.entity.RunPath;
import com.mitaza.runpaybus.entity.RunPath_Table;
import com.mitaza.runpaybus.entity.Run_Table;
import com.mitaza.runpaybus.entity.ShopBanner;
import com.mitaza.runpaybus.entity.ShopBanner_Table;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** DB1, DB3-DB5: the "RunPay" database and its stored models. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @After
    public void tearDown() {
        // Closes DBFlow's open holders after every test, so a later init opens the file again and
        // does not reuse a handle from this test.
        FlowManager.destroy();
    }

    @Test
    public void version1DatabaseUpgradesThroughAddRunColumnsMigration() {
        Application app = RuntimeEnvironment.getApplication();
        // The open database must be closed before its file is replaced; otherwise DBFlow would
        // keep working on the current-version database it already holds.
        FlowManager.destroy();
        app.deleteDatabase("RunPay.db");
        // Makes sure the databases folder exists, because the file is then opened directly by
        // path.
        app.getDatabasePath("RunPay.db").getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("RunPay.db"), null);
        // The version-1 Run table, which lacks the taskId and isRun columns that the test uses
        // after the upgrade.
        v1.execSQL("CREATE TABLE `Run`(`tId` INTEGER PRIMARY KEY AUTOINCREMENT,`id` TEXT,`startData` INTEGER,`stopData` INTEGER,"
                + "`stepCount` INTEGER,`stopStepCount` INTEGER,`startStepCount` INTEGER,`lastStepCount` INTEGER,"
                + "`runTimeCount` INTEGER,`kilometre` REAL,`speed` TEXT,`energy` TEXT)");
        v1.execSQL("INSERT INTO `Run`(`id`,`startData`,`kilometre`) VALUES (?,?,?)", new Object[]{"old", 1000L, 2.5});
        // Version 1 is below the version 2 asserted further down, so the init that follows must
        // run the upgrade path.
        v1.setVersion(1);
        v1.close();

        FlowManager.init(new FlowConfig.Builder(app).build());
        // The old row must come through the migration with its values intact, while the newly
        // added column reads null.
        Run old = new Select().from(Run.class).querySingle();
        assertEquals("old", old.id);
        assertEquals(2.5, old.kilometre, 0);
        assertNull(old.taskId);
        old.taskId = "t9";
        old.isRun = true;
        // Writing to the new columns proves they exist; the same tId comes back below, so this
        // save updated the old row and did not insert a new one.
        old.save();

        Run back = new Select().from(Run.class).where(Run_Table.taskId.eq("t9")).querySingle();
        assertEquals(old.tId, back.tId);
        assertTrue(back.isRun);
        // The file now carries version 2. A null user below means the tables that version 1 lacked
        // were created.
        assertEquals(2, FlowManager.getDatabaseForTable(Run.class).getWritableDatabase().getVersion());
        assertNull(UserStore.getUser());     // the tables v1 lacked were created
    }

    @Test
    public void runSavesQueriesAndDeletes() {
        // The first save inserts the row; the second save, after the changes, updates that row,
        // which is why the query finds exactly one row holding the later values.
        Run run = new Run("r1", 1000L, true, "1");
        run.taskId = "t1";
        run.kilometre = 1.5;
        run.save();
        run.stopData = 5000L;
        run.isRun = false;
        run.save();

        List<Run> runs = new Select().from(Run.class).where(Run_Table.taskId.eq("t1")).queryList();
        assertEquals(1, runs.size());
        assertEquals(5000L, runs.get(0).stopData);
        assertFalse(runs.get(0).isRun);
        assertEquals(1.5, runs.get(0).kilometre, 0);

        run.delete();
        // After delete, the row no longer exists and the table is empty.
        assertFalse(run.exists());
        assertEquals(0, new Select().from(Run.class).count());
    }

    @Test
    public void runPathPointsSaveQueryAndDelete() {
        for (int i = 0; i < 3; i++) {
            // Three points for r1, with longitude 113.3 + i and step 10 * i: point 1 has longitude
            // 114.3 and point 2 has step 20, and only point 2 is marked abandon. The r2 point
            // checks that the runId filter leaves out other runs.
            new RunPath("r1", i, 113.3 + i, 23.1, 90f, 10L * i, 1.2f, 5f, 1000L + i, i == 2).save();
        }
        new RunPath("r2", 0, 0, 0, 0f, 0L, 0f, 0f, 0L, false).save();

        List<RunPath> points = new Select().from(RunPath.class).where(RunPath_Table.runId.eq("r1")).queryList();
        assertEquals(3, points.size());
        assertEquals(114.3, points.get(1).longitude, 1e-9);
        assertEquals(20L, points.get(2).step);
        assertTrue(points.get(2).abandon);

        // Deleting one r1 point leaves two, and the r2 point is not counted.
        points.get(0).delete();
        assertEquals(2, new Select().from(RunPath.class).where(RunPath_Table.runId.eq("r1")).count());
    }

    @Test
    public void bannersSaveQueryAndDelete() {
        HomeBanner home = new HomeBanner();
        home.setName("home");
        home.setUrl("http://oss.example/h.png");
        home.save();
        // Each banner is found by name with the field that was set, and after deleting it, its
        // table must be empty.
        assertEquals("http://oss.example/h.png", new Select().from(HomeBanner.class).where(HomeBanner_Table.name.eq("home")).querySingle().getUrl());
        home.delete();
        assertEquals(0, new Select().from(HomeBanner.class).count());

        MakeBanner make = new MakeBanner();
        make.setName("make");
        make.setCreate_date(7L);
        make.save();
        assertEquals(Long.valueOf(7L), new Select().from(MakeBanner.class).where(MakeBanner_Table.name.eq("make")).querySingle().getCreate_date());
        make.delete();
        assertEquals(0, new Select().from(MakeBanner.class).count());

        ShopBanner shop = new ShopBanner();
        shop.setName("shop");
        shop.setOss_key("banner/s.png");
        shop.save();
        assertEquals("banner/s.png", new Select().from(ShopBanner.class).where(ShopBanner_Table.name.eq("shop")).querySingle().getOss_key());
        shop.delete();
        assertEquals(0, new Select().from(ShopBanner.class).count());
    }
}
