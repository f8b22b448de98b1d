package com.mitaza.runpaybus.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.map.location.MapLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The map screen locates (AMap stand-in), lists the places around the fix and returns the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class MapLocationTest {

    @Test
    public void listsPlacesAroundTheFixAndReturnsTheTappedOne() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/map/MapLocationActivity").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<MapLocationActivity> controller = Robolectric.buildActivity(MapLocationActivity.class, intent).setup();
        MapLocationActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("广州市", ((TextView) activity.findViewById(R.id.location_city_tv)).getText().toString());
        ListView list = activity.findViewById(R.id.poi_lv);
        assertTrue(list.getAdapter().getCount() > 0);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("天河城", ((TextView) first.findViewById(R.id.location_label_tv)).getText().toString());

        first.findViewById(R.id.location_layout).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("天河城", result.getStringExtra("addressName"));
        assertEquals("广州市", result.getStringExtra("city"));
        assertEquals("天河区", result.getStringExtra("county"));
        assertEquals("23.1325", result.getStringExtra("latitude"));
    }
}
