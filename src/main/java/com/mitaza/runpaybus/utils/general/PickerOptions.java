/*
 * Builds new label lists for pickers on each call. Upper bounds are exclusive, so heights run from
 * 100cm to 259cm (160 entries) and weights from 30kg to 299kg (270 entries).
 */
package com.mitaza.runpaybus.utils.general;

import java.util.ArrayList;
import java.util.List;

public class PickerOptions {
    public static List<String> getHeightOptions() {
        List<String> list = new ArrayList<>();
        for (int i = 100; i < 260; i++) {
            list.add(i + "cm");
        }
        return list;
    }

    public static List<String> getWeightOptions() {
        List<String> list = new ArrayList<>();
        for (int i = 30; i < 300; i++) {
            list.add(i + "kg");
        }
        return list;
    }
}
