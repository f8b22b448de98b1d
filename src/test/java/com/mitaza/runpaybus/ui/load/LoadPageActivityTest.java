/*
 * Opens the guide screen, pages through its ViewPager and checks that the open button appears only
 * on the third and last page. Clicking the button writes the version string to the MOBILE
 * preferences under MOBILE_PAGEINDEX, starts login and finishes the guide.
 */
package com.mitaza.runpaybus.ui.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.load.page.LoadPageActivity;
import com.mitaza.runpaybus.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Three guide pages; the open button shows on the last, stores the version and leads on as the splash does. */
@RunWith(RobolectricTestRunner.class)
public class LoadPageActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void lastPageOpensLoginAndStoresTheVersionShown() throws Exception {
        LoadPageActivity guide = AppRule.open("/load/LoadPageActivity");
        ViewPager pager = guide.findViewById(R.id.id_pageActivity_vp);
        View open = guide.findViewById(R.id.id_pageActivity_open_btn);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 1 of the three pages is not the last, so the button stays GONE.
        pager.setCurrentItem(1);
        AppRule.idle();
        assertEquals(View.GONE, open.getVisibility());
        // Index 2 is the last of the three pages, and the button becomes visible there.
        pager.setCurrentItem(2);
        AppRule.idle();
        assertEquals(View.VISIBLE, open.getVisibility());

        AppRule.click(open);
        // The stored value is 1.0, read back from the private MOBILE preferences.
        assertEquals("1.0", RuntimeEnvironment.getApplication().getSharedPreferences("MOBILE", Context.MODE_PRIVATE)
                .getString("MOBILE_PAGEINDEX", null));
        assertEquals(LoginActivity.class.getName(), AppRule.nextScreen());
        assertTrue(guide.isFinishing());
    }
}
