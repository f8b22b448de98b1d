/*
 * Reads the citys.json asset, parses it with Gson into a tree of City nodes, and flattens the tree
 * into three static lists that share indexes: province labels, city labels per province, and
 * district labels per city. The getters load on first use, when their list is still empty.
 * loadCities appends to the lists rather than clearing them, which is why the getters call it only
 * while their list is empty.
 */
package com.mitaza.runpaybus.utils.general;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.City;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityDataCache {
    /**
     * Parsed tree whose top level holds the provinces. Each node's children are the next level
     * down.
     */
    static List<City> cityList;
    static List<String> provinceNames = new ArrayList<>();
    static List<List<String>> cityNames = new ArrayList<>();
    /**
     * Indexed as [province][city][district], in the same order as provinceNames and cityNames.
     */
    static List<List<List<String>>> districtNames = new ArrayList<>();

    public static List<List<String>> getCityNames(Context context) {
        if (CityDataCache.cityNames == null || CityDataCache.cityNames.size() == 0) {
            loadCities(context);
        }
        return CityDataCache.cityNames;
    }

    /**
     * Lines are joined with no separator between them, which leaves JSON content unchanged. Any
     * failure to open or read the asset is printed and gives null.
     */
    public static String readAssetFile(Context ctx, String fileName) {
        try (InputStreamReader is = new InputStreamReader(ctx.getResources().getAssets()
                    .open(fileName));
             BufferedReader reader = new BufferedReader(is)) {
            String line = null;
            String result = "";
            while ((line = reader.readLine()) != null) {
                result += line;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<String> getProvinceNames(Context context) {
        if (CityDataCache.provinceNames == null || CityDataCache.provinceNames.size() == 0) {
            CityDataCache.loadCities(context);
        }

        return CityDataCache.provinceNames;
    }

    public static void loadCities(Context context) {

        // 读取文件
        String json = readAssetFile(context, "citys.json");

        Gson gson = new Gson();
        cityList = gson.fromJson(json, new TypeToken<List<City>>() {
        }.getType());

        // Index i means the same province in all three lists. For example, a province with 2
        // cities gets a cityNames entry of size 2 and a districtNames entry holding 2 district
        // lists.
        int provinceSize = cityList.size();
        for (int i = 0; i < provinceSize; i++) {
            CityDataCache.provinceNames.add(cityList.get(i).getLabel());

            int citySize = cityList.get(i).getChildren().size();
            List<String> cityName = new ArrayList<String>();
            List<List<String>> district = new ArrayList<List<String>>();
            for (int j = 0; j < citySize; j++) {
                // Each child is cast to City, so every level of the JSON must have the City shape
                // of label plus children.
                cityName.add(((City) cityList.get(i).getChildren().get(j)).getLabel());
                int districtSize = ((City) cityList.get(i).getChildren().get(j)).getChildren().size();
                List<String> districtName = new ArrayList<String>();
                for (int k = 0; k < districtSize; k++) {
                    districtName.add(((City) ((City) cityList.get(i).getChildren().get(j)).getChildren().get(k)).getLabel());
                }
                district.add(districtName);
            }
            districtNames.add(district);
            cityNames.add(cityName);
        }
    }
}
