/*
 * Lets the user pick a place on a map and returns it to the caller. A one-shot location fix sets
 * the city and a first nearby POI list; after that, each camera change reverse-geocodes the map
 * centre and searches POIs around it, a keyword search narrows the results, and a city picked in
 * MapCityListActivity recentres the map. Each search reports back through this activity's listener
 * methods, which dismiss the loading dialog and refill the list. Tapping a row sends the place's
 * address, coordinates and region names back with RESULT_OK.
 */
package com.mitaza.runpaybus.ui.map.location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.component.location.amap.LocationManager;
import com.mitaza.runpaybus.entity.Location;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.map.location.d.LocationAdapter;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own map camera, geocoding and POI searches; onGeocodeSearched,
 * onCameraChangeFinish and onPoiItemSearched are left empty.
 */
@Route(path = "/map/MapLocationActivity")
public class MapLocationActivity extends BaseActivity implements
        AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener,
        PoiSearch.OnPoiSearchListener {
    @BindView(R.id.shop_register_data_title)
    TitleView title;
    @BindView(R.id.shop_register_mv)
    MapView shopRegisterMv;
    @BindView(R.id.poi_lv)
    ListView poiLv;
    @BindView(R.id.location_city_tv)
    TextView locationCityTv;
    @BindView(R.id.location_search_text_ed)
    EditText locationSearchTextEd;
    private AMap aMap;
    /**
     * center and centerPoint hold the latest camera target; centerPoint stays null until the first
     * camera change, which keeps searchPoi from running before then.
     */
    LatLng center;
    GeocodeSearch geocodeSearch;
    LatLonPoint centerPoint;
    /**
     * cityName is null until the location fix or a city pick sets it, and it scopes every POI
     * query.
     */
    String cityName;
    LocationAdapter poiAdapter;
    /**
     * Handed to the adapter in initData; onPoiSearched clears it before adding each new non-empty
     * batch.
     */
    List<Location> locations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_location;
    }

    void moveCameraTo(double lati, double longi) {
        LatLng ll = new LatLng(lati, longi);
        // Used only for a city picked from the list; the camera move then reaches onCameraChange,
        // which searches around the new centre.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 20));
    }
    void initMap(){
        aMap = shopRegisterMv.getMap();
        aMap.setMyLocationEnabled(true);
        MyLocationStyle my_location_style = aMap.getMyLocationStyle();
        my_location_style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        my_location_style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_map_location));// 设置小蓝点的图标
        my_location_style.anchor(0.5f, 0.5f);
        my_location_style.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        my_location_style.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        my_location_style.strokeWidth(0f);// 设置圆形的边框粗细
        my_location_style.showMyLocation(true);
        aMap.setMyLocationStyle(my_location_style);
        aMap.isTrafficEnabled();
        aMap.setMinZoomLevel(15f);
        aMap.setMaxZoomLevel(18f);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，默认是false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        // From here on, every camera move, whether by gesture or by moveCameraTo, starts a reverse
        // geocode and a POI search in onCameraChange.
        aMap.setOnCameraChangeListener(this);
    }

    void initUiSettings(){
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
    }

    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // The MapView must get onCreate before initMap calls getMap.
        shopRegisterMv.onCreate(savedInstanceState);
        initMap();
        initUiSettings();
        // This shared GeocodeSearch reports to the activity, so reverse-geocode results started in
        // onCameraChange arrive in onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Choosing a row returns it: addressName from getLocationAss(), location as province, city
        // and district joined, latitude and longitude as strings the caller must parse, then
        // province, city and county separately.
        poiAdapter = new LocationAdapter(getActivity(), locations, location -> {
            Intent intent = new Intent();
            intent.putExtra("addressName", location.getLocationAss());
            intent.putExtra("location", location.getLocation());
            intent.putExtra("latitude", String.valueOf(location.getLatitude()));
            intent.putExtra("longitude", String.valueOf(location.getLongitude()));
            intent.putExtra("province", location.getProvince());
            intent.putExtra("city", location.getCity());
            intent.putExtra("county", location.getCounty());
            setResult(RESULT_OK, intent);
            finish();
        });
        poiLv.setAdapter(poiAdapter);
        LocationManager.getInstance().createClient(true);
        LocationManager.getInstance().requestLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Stopped on the first callback, whatever its outcome, so the screen uses a single
                // fix.
                LocationManager.getInstance().stopLocation();
                if (null != location) {
                    // On any non-zero error code only a log line is written and cityName keeps its
                    // old value.
                    if (location.getErrorCode() == 0) {
                        int locationType = location.getLocationType();
                        double lati = location.getLatitude();
                        double longi = location.getLongitude();
                        float accuracy = location.getAccuracy();//获取精度信息
                        cityName = location.getCity();
                        locationCityTv.setText(cityName);
                        PoiSearch.Query query = new PoiSearch.Query("", "", cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
                        query.setPageSize(20);// 设置每页最多返回多少条poiItem
                        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
                        // Bounded to 10000 m around the fix itself, because centerPoint may still
                        // be null at this point.
                        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lati, longi), 10000));
                        poiSearch.setOnPoiSearchListener(MapLocationActivity.this);
                        poiSearch.searchPOIAsyn();
                    } else {
                        //定位失败
                        Log.e("AmapError","location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }
                }
            }
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @OnClick(R.id.location_city_layout)
    public void locationCityLayout(){
        // Request code 1012 must match the check in onActivityResult.
        ARouter.getInstance().build("/map/MapCityListActivity").navigation(getActivity(), 1012);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a city chosen in the list and returned with RESULT_OK is handled; leaving the list
        // with back keeps cityName unchanged.
        if (requestCode == 1012 && resultCode == RESULT_OK) {
            cityName = data.getStringExtra("cityName");
            locationCityTv.setText(cityName);
            // A separate GeocodeSearch with its own listener handles the name lookup, so the
            // activity's empty onGeocodeSearched is not involved.
            GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int i) {

                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int i) {
                    if (i == 1000) {
                        if (result != null && result.getGeocodeAddressList() != null
                                && result.getGeocodeAddressList().size() > 0) {
                            // Only the first geocode match is used, and the camera moves there.
                            GeocodeAddress address = result.getGeocodeAddressList().get(0);
                            double lati = address.getLatLonPoint().getLatitude();
                            double longi = address.getLatLonPoint().getLongitude();
                            String adcode = address.getAdcode();
                            moveCameraTo(lati, longi);
                        }else{
                            // An empty or missing match list shows a toast; codes other than 1000
                            // do nothing.
                            toastShow("地址名出错");
                        }
                    }
                }
            });

            GeocodeQuery query = new GeocodeQuery(cityName.trim(), "");
            geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Loading is shown on every camera change and dismissed by whichever reverse-geocode or
        // POI callback arrives, since both call showContent.
        loading();
        center = cameraPosition.target;//地图中心点
        centerPoint = new LatLonPoint(center.latitude, center.longitude);
        float radius = 50.0f;//逆地理编码查询的半径
        RegeocodeQuery query = new RegeocodeQuery(centerPoint, radius, GeocodeSearch.AMAP);//第一个参数表示点坐标，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        // 初始化查询大头针数据
        PoiSearch.Query pquery = new PoiSearch.Query("", "", cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        pquery.setPageSize(20);// 设置每页最多返回多少条poiItem
        PoiSearch poiSearch = new PoiSearch(getActivity(), pquery);
        poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 10000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView and the location client are released with the activity; stopLocation also
        // covers a fix that never arrived.
        shopRegisterMv.onDestroy();
        LocationManager.getInstance().stopLocation();
    }
    @Override
    protected void onPause() {
        super.onPause();
        shopRegisterMv.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        shopRegisterMv.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView saves its own state into the same bundle.
        shopRegisterMv.onSaveInstanceState(outState);
    }

    /**
     * Bound by numeric id; reads the trimmed search text and does nothing when it is empty.
     */
    @OnClick(2131297279)
    public void searchTv(){
        String poiName = locationSearchTextEd.getText().toString().trim();
        if (!TextUtils.isEmpty(poiName)) {
            searchPoi(poiName, cityName, centerPoint);
        }
    }

    public void loading(){
        // The dialog is keyed by this activity's local class name, so showContent dismisses the
        // same one.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }
    public void showContent(){
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String msg){
        SafeToast.showToast(msg);
    }

    protected void searchPoi(String poiName, String cityName, LatLonPoint centerPoint) {
        // Always asks for the first page (0) of at most 3 results, limited to cityName.
        int currentPage = 0;
        PoiSearch.Query pquery = new PoiSearch.Query(poiName, "", cityName);
        pquery.setCityLimit(true);
        pquery.setPageSize(3);
        pquery.setPageNum(currentPage);
        // Without a centre the search is skipped, and loading is shown only inside this check, so
        // no dialog waits for a callback that never comes.
        if (centerPoint != null) {
            loading();
            PoiSearch poiSearch = new PoiSearch(this, pquery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(
                    new PoiSearch.SearchBound(centerPoint, 10000, true));// 设置搜索区域为以centerPoint为圆心，其周围10000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Dismisses loading first, whatever the result, so a failed lookup does not leave the
        // dialog up.
        showContent();
        // Code 1000 counts as success; with a formatted address, a second POI search runs around
        // the point the reverse geocode was asked about.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                PoiSearch.Query pquery = new PoiSearch.Query("", "", cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
                pquery.setPageSize(20);// 设置每页最多返回多少条poiItem
                PoiSearch poiSearch = new PoiSearch(getActivity(), pquery);
                poiSearch.setBound(new PoiSearch.SearchBound(result.getRegeocodeQuery().getPoint(), 10000));
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();
            } else {
                toastShow("获取定位信息失败");
            }
        } else {
            toastShow("获取定位信息失败");
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        showContent();
        // A null result or POI list returns early, leaving the current list on screen.
        if (poiResult == null || poiResult.getPois() == null) {
            return;
        }
        // 搜索poi的结果
        List<Location> locations = new ArrayList<>();
        // Each POI becomes a Location collected in a local list that shadows the field of the same
        // name.
        for (PoiItem p : poiResult.getPois()) {
            LatLonPoint ll = p.getLatLonPoint();
            // The third argument joins province, city, district and title, so parts P, C, D and
            // title T give "PCDT"; setLocation below keeps "PCD" without the title.
            Location e = new Location(ll.getLatitude(), ll.getLongitude(), p.getProvinceName() + p.getCityName() + p.getAdName() + p.getTitle(), p.getTitle());
            e.setLocation(p.getProvinceName() + p.getCityName() + p.getAdName());
            e.setProvince(p.getProvinceName());
            e.setCity(p.getCityName());
            e.setCounty(p.getAdName());
            locations.add(e);
        }
        // An empty batch keeps the previous list instead of blanking it.
        if(locations.size()>0){
            this.locations.clear();
            poiAdapter.addLocations(locations);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}
