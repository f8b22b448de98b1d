// The map server's data for the AMap stand-ins (com.amap.api.location / services): a few cities
// and places; the location client's fix (system properties runpaybus.lat / runpaybus.lng, default
// Guangzhou Tianhe) and the geocode, regeocode and POI searches are answered from it.
package stubs.amap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class Places {

    /** A city (name, province, adcode and centre) or a place (with its district, address and city). */
    public static final class Place {
        public final String name, address, district, city, province, adcode;
        public final double lat, lng;

        Place(String name, String address, String district, String city, String province, String adcode, double lat, double lng) {
            this.name = name;
            this.address = address;
            this.district = district;
            this.city = city;
            this.province = province;
            this.adcode = adcode;
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static final List<Place> CITIES = Arrays.asList(
            new Place("北京市", "", "", "北京市", "北京市", "110000", 39.904989, 116.405285),
            new Place("上海市", "", "", "上海市", "上海市", "310000", 31.231706, 121.472644),
            new Place("广州市", "", "", "广州市", "广东省", "440100", 23.125178, 113.280637),
            new Place("深圳市", "", "", "深圳市", "广东省", "440300", 22.547000, 114.085947),
            new Place("杭州市", "", "", "杭州市", "浙江省", "330100", 30.287459, 120.153576));

    public static final List<Place> PLACES = Arrays.asList(
            new Place("天河城", "天河路208号", "天河区", "广州市", "广东省", "440106", 23.132500, 113.322800),
            new Place("花城广场", "珠江新城花城大道", "天河区", "广州市", "广东省", "440106", 23.119000, 113.326500),
            new Place("广州塔", "阅江西路222号", "海珠区", "广州市", "广东省", "440105", 23.106400, 113.324500),
            new Place("北京路步行街", "北京路", "越秀区", "广州市", "广东省", "440104", 23.124500, 113.268900),
            new Place("天安门广场", "东长安街", "东城区", "北京市", "北京市", "110101", 39.903700, 116.397600),
            new Place("王府井步行街", "王府井大街", "东城区", "北京市", "北京市", "110101", 39.914200, 116.410900),
            new Place("人民广场", "人民大道", "黄浦区", "上海市", "上海市", "310101", 31.230400, 121.473700),
            new Place("外滩", "中山东一路", "黄浦区", "上海市", "上海市", "310101", 31.240000, 121.490000),
            new Place("深圳市民中心", "福中三路", "福田区", "深圳市", "广东省", "440304", 22.543100, 114.057900),
            new Place("华强北步行街", "华强北路", "福田区", "深圳市", "广东省", "440304", 22.546600, 114.085700),
            new Place("武林广场", "武林广场1号", "拱墅区", "杭州市", "浙江省", "330105", 30.274100, 120.161900),
            new Place("西湖断桥", "北山街", "西湖区", "杭州市", "浙江省", "330106", 30.259300, 120.151500));

    private Places() {
    }

    /** The fixed location of this device: runpaybus.lat / runpaybus.lng, default in Guangzhou. */
    public static double[] fix() {
        return new double[]{number("runpaybus.lat", 23.129100), number("runpaybus.lng", 113.323000)};
    }

    private static double number(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The place nearest to a point. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** Geocoding: the cities whose name matches (with or without 市), else the places named so. */
    public static List<Place> byName(String name) {
        List<Place> found = new ArrayList<>();
        String key = name == null ? "" : name.trim();
        if (key.isEmpty()) {
            return found;
        }
        for (Place c : CITIES) {
            if (c.name.equals(key) || c.name.equals(key + "市")) {
                found.add(c);
            }
        }
        if (found.isEmpty()) {
            for (Place p : PLACES) {
                if (p.name.contains(key) || key.contains(p.name)) {
                    found.add(p);
                }
            }
        }
        return found;
    }

    /** Places within radius metres of a point, nearest first. */
    public static List<Place> around(double lat, double lng, double radius) {
        List<Place> found = new ArrayList<>();
        for (Place p : PLACES) {
            if (distance(lat, lng, p.lat, p.lng) <= radius) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng)));
        return found;
    }

    /** Metres between two points (great circle). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The search answer for a place of the table. */
    public static PoiItem poi(Place p) {
        PoiItem item = new PoiItem(new LatLonPoint(p.lat, p.lng), p.name);
        item.setProvinceName(p.province);
        item.setCityName(p.city);
        item.setAdName(p.district);
        return item;
    }
}
