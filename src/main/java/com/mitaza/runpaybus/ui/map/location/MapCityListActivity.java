/*
 * Shows every city name from CityDataCache in one list sorted by pinyin, beside a side bar holding
 * only the initial letters that occur. Touching a letter jumps to that letter's first city;
 * tapping a city returns its name as the extra "cityName" with RESULT_OK and closes, which
 * MapLocationActivity reads for request 1012. Listeners are set before loadCities creates
 * cityAdapter, and they read it only when touched.
 */
package com.mitaza.runpaybus.ui.map.location;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.map.location.d.CitySortAdapter;
import com.mitaza.runpaybus.utils.general.CityDataCache;
import com.mitaza.runpaybus.widget.custom.selectcity.CitySortModel;
import com.mitaza.runpaybus.widget.custom.selectcity.PinyinComparator;
import com.mitaza.runpaybus.widget.custom.selectcity.PinyinUtils;
import com.mitaza.runpaybus.widget.custom.selectcity.SideBar;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/map/MapCityListActivity")
public class MapCityListActivity extends BaseActivity {
    @BindView(R.id.city_title)
    TitleView cityTitle;
    @BindView(R.id.city_lv)
    ListView sortListView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sideBar;

    CitySortAdapter cityAdapter;
    private List<CitySortModel> cityList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_city;
    }

    @Override
    protected void initData() {
        initSideBar();
        setListeners();
        loadCities();
    }

    private void setListeners() {
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = cityAdapter.getPositionForSection(s.charAt(0));
            // -1 is treated as no city for the letter, so the list does not move.
            if (position != -1) {
                sortListView.setSelection(position);
            }

        });

        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            Toast.makeText(getApplication(),
                    ((CitySortModel) cityAdapter.getItem(position)).getName(),
                    Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            // The name is read from the adapter at the tapped position, so it matches the sorted
            // order on screen, not the cache order.
            intent.putExtra("cityName", ((CitySortModel) cityAdapter.getItem(position)).getName());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void loadCities() {
        List<String> cities = new ArrayList<>();
        // getCityNames gives nested lists; they are flattened in order into one list of names.
        List<List<String>> citiesArray = CityDataCache.getCityNames(getActivity());
        for (List<String> array : citiesArray) {
            for (String city : array){
                cities.add(city);
            }
        }
        cityList = buildCityModels(cities);
        // Models are sorted before the adapter is built, so adapter positions follow the sorted
        // order.
        Collections.sort(cityList, new PinyinComparator());
        cityAdapter = new CitySortAdapter(this, cityList);
        sortListView.setAdapter(cityAdapter);

    }

    private List<CitySortModel> buildCityModels(List<String> data){
        List<CitySortModel> result = new ArrayList<>();
        ArrayList<String> indexString = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CitySortModel sortModel = new CitySortModel();
            sortModel.setName(data.get(i));
            //汉字转换成拼音
            String firstName = PinyinUtils.getPingYin(data.get(i)).substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (firstName.matches("[A-Z]")) {
                // Reached only when the first pinyin letter is A–Z; other names get no sort letter
                // and add nothing to the side bar.
                sortModel.setSortLetters(firstName.toUpperCase());
                // Each letter is added once, so many cities under B still give a single B in the
                // side bar.
                if (!indexString.contains(firstName)) {
                    indexString.add(firstName);
                }
            }
            result.add(sortModel);
        }
        // The side bar gets its letters sorted A to Z, whatever order the names came in.
        Collections.sort(indexString);
        sideBar.setIndexText(indexString);
        return result;
    }

    private void initSideBar() {
        sideBar.setTextView(dialog);
    }

    @Override
    protected void initMView() {
        cityTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
