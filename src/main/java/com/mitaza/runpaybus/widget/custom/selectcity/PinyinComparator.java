package com.mitaza.runpaybus.widget.custom.selectcity;

import java.util.Comparator;

/**
 * Orders cities by their letter (cities without one last), then by the pinyin of their names.
 */
public class PinyinComparator implements Comparator<CitySortModel> {

    @Override
    public int compare(CitySortModel a, CitySortModel b) {
        String la = a.getSortLetters();
        String lb = b.getSortLetters();
        if (la == null || lb == null) {
            if (la != lb) {
                return la == null ? 1 : -1;
            }
        } else if (!la.equals(lb)) {
            return la.compareTo(lb);
        }
        return PinyinUtils.getPingYin(a.getName()).compareTo(PinyinUtils.getPingYin(b.getName()));
    }
}
