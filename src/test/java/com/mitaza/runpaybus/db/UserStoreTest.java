/*
 * Checks how the logged-in merchant is kept. Login values go through PrefsUtils into shared
 * preferences, and the merchant row goes through UserStore into DBFlow. After the database is
 * closed and opened again, exactly one row must remain, holding the values of the second save.
 * Logout must remove both the row and the login token.
 */
package com.mitaza.runpaybus.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DB2: the logged-in merchant's row and login values. */
@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    @After
    public void tearDown() {
        // Closes DBFlow so the next test starts from a fresh init.
        FlowManager.destroy();
    }

    @Test
    public void savedUserReadsBackAfterReopenAndLogoutClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // what LoginPresenter stores after busAppRegLogin
        PrefsUtils.saveLogin("LOGIN_TOKEN", "tk1");
        PrefsUtils.saveLogin("LOGIN_USERID", "B100");
        PrefsUtils.saveLogin("LOGIN_PHONE", "13800000000");
        // Holds once the three login values are stored, before any user row is saved.
        assertTrue(UserStore.isLoggedIn());

        User user = new User();
        user.businessName = "老店";
        UserStore.saveUser(user);
        User fresh = new User();            // a fresh copy from getBusCertInfo replaces the stored row
        fresh.businessName = "跑付小店";
        fresh.companyPhone = "13800000000";
        fresh.certificationStatus = 2;
        fresh.licenseNum = 9123L;
        // A second save must replace the first and not add a row; the count of one below checks
        // this.
        UserStore.saveUser(fresh);

        // Closing and re-initialising DBFlow makes getUser read from the database file and not
        // from a holder that is still open.
        FlowManager.destroy();
        FlowManager.init(new FlowConfig.Builder(app).build());

        User back = UserStore.getUser();
        assertEquals(1, new Select().from(User.class).count());
        assertEquals("跑付小店", back.businessName);
        assertEquals("13800000000", back.companyPhone);
        assertEquals(2, back.certificationStatus);
        assertEquals(Long.valueOf(9123L), back.licenseNum);

        // Logout with true must clear both the stored row and the login values.
        UserStore.logout(true);
        assertNull(UserStore.getUser());
        assertFalse(UserStore.isLoggedIn());
        // The cleared token is expected to read back as an empty string.
        assertEquals("", PrefsUtils.getString2("LOGIN", "LOGIN_TOKEN"));
    }
}
