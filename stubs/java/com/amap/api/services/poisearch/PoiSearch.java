// Stand-in for AMap's POI search (a map server, not rebuilt): answers from the small table
// stubs.amap.Places, on the main thread, with AMap's success code 1000. Places match when the
// keyword (empty matches all) is in their name or address, they lie within the bound (nearest
// first), and, with setCityLimit, in the query's city; pages count from 1.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import stubs.amap.Places;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        /**
         * The category argument is ignored in this stub, so it never narrows the results, unlike
         * AMap, which uses it to filter places by type.
         */
        public Query(String query, String category, String city) {
            this.queryString = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        /**
         * isDistanceSort is ignored in this stub, so results keep the order Places.around gives;
         * AMap sorts by distance only when the flag is true.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        // In this stub the search runs at once on the calling thread, and only the callback is
        // posted to the main thread; AMap runs the search off the calling thread.
        final PoiResult result = search();
        main.post(() -> {
            if (target != null) {
                target.onPoiSearched(result, 1000);
            }
        });
    }

    private PoiResult search() {
        List<Places.Place> candidates = bound == null ? Places.PLACES
                : Places.around(bound.getCenter().getLatitude(), bound.getCenter().getLongitude(), bound.getRange());
        List<PoiItem> matches = new ArrayList<>();
        String keyword = query.getQueryString().trim();
        String city = query.getCity().trim();
        for (Places.Place p : candidates) {
            boolean keywordOk = keyword.isEmpty() || p.name.contains(keyword) || p.address.contains(keyword);
            boolean cityOk = !query.getCityLimit() || city.isEmpty() || p.city.equals(city) || p.city.equals(city + "市");
            if (keywordOk && cityOk) {
                matches.add(Places.poi(p));
            }
        }
        int size = query.getPageSize();
        int from = (Math.max(query.getPageNum(), 1) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>(matches.subList(Math.min(from, matches.size()), Math.min(from + size, matches.size())));
        return new PoiResult(page);
    }
}
