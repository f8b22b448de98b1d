/*
 * Robolectric tests that drive the map location screen through AppRule: they open it, let the main
 * looper run so the location fix and the nearby places arrive, then tap rows and read the result
 * the screen finishes with. The second test also opens the city list from the map and picks a
 * city. It then passes that screen's result back to the map by hand, so the map moves and searches
 * again.
 */
package com.mitaza.runpaybus.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.map.location.MapCityListActivity;
import com.mitaza.runpaybus.ui.map.location.MapLocationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The map screen locates (AMap stand-in), lists the places around and returns the one tapped; the A-Z city list. */
@RunWith(RobolectricTestRunner.class)
public class MapLocationTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Idling the main looper for one second lets the posted location fix and the place search land
     * before any assertion reads the city label or the list.
     */
    private static MapLocationActivity openMap() throws Exception {
        MapLocationActivity map = AppRule.open("/map/MapLocationActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return map;
    }

    /**
     * Builds the row at that position of the list and reads the text view with the given id inside
     * it.
     */
    private static String label(ListView list, int position, int id) {
        return AppRule.text(AppRule.row(list, position), id);
    }

    @Test
    public void listsPlacesAroundTheFixAndReturnsTheTappedOne() throws Exception {
        MapLocationActivity activity = openMap();
        assertEquals("广州市", AppRule.text(activity, R.id.location_city_tv));
        ListView list = activity.findViewById(R.id.poi_lv);
        assertTrue(list.getAdapter().getCount() > 1);
        View first = AppRule.row(list, 0);
        assertEquals("天河城", AppRule.text(first, R.id.location_label_tv));

        // The click goes to the row's inner layout, which carries the listener. The screen then
        // finishes with RESULT_OK and puts the place in its extras, with the latitude as a string.
        first.findViewById(R.id.location_layout).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("天河城", result.getStringExtra("addressName"));
        assertEquals("广州市", result.getStringExtra("city"));
        assertEquals("天河区", result.getStringExtra("county"));
        assertEquals("23.1325", result.getStringExtra("latitude"));
    }

    @Test
    public void cityListIsSortedByPinyinAndMovesTheMapToTheCityPicked() throws Exception {
        MapLocationActivity map = openMap();
        AppRule.click(map, R.id.location_city_layout);
        // The request is peeked, not consumed, and kept so that the city list's result can later
        // be delivered to the map under the same request.
        Intent request = shadowOf(map).peekNextStartedActivityForResult().intent;
        MapCityListActivity cities = AppRule.openNext();
        ListView list = cities.findViewById(R.id.city_lv);
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            order.append(label(list, i, R.id.tv_city_name)).append(' ');
        }
        // Pinyin order is Beijing, Chengdu, Guangzhou, Hangzhou, Ningbo, Shanghai, Shenzhen,
        // Wuhan, and every name is followed by a space, the last one too.
        assertEquals("北京市 成都市 广州市 杭州市 宁波市 上海市 深圳市 武汉市 ", order.toString());
        // Position 5, Shanghai, is the first city under S, so its row shows the letter header.
        assertEquals("S", label(list, 5, R.id.tv_catagory));

        // Position 3 in that order is Hangzhou.
        list.performItemClick(null, 3, 3);
        assertTrue(cities.isFinishing());
        assertEquals("杭州市", shadowOf(cities).getResultIntent().getStringExtra("cityName"));
        // receiveResult delivers the city list's result code and intent to the map, which searches
        // again for the new city; the one-second idle lets that search land.
        shadowOf(map).receiveResult(request, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("杭州市", AppRule.text(map, R.id.location_city_tv));
        ListView places = map.findViewById(R.id.poi_lv);
        AppRule.row(places, 0).findViewById(R.id.location_layout).performClick();
        // The first place tapped after the move reports the picked city, not the one first
        // located.
        assertEquals("杭州市", shadowOf(map).getResultIntent().getStringExtra("city"));
    }
}
