/*
 * Converts Chinese text to toneless lower-case pinyin with the pinyin4j library so that names can
 * be compared alphabetically; the shared output format is set up once in the static block.
 */
package com.mitaza.runpaybus.widget.custom.selectcity;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    /**
     * Shared by every call and only read after the static block has configured it.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so the output stays plain ASCII letters.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * The text with each Chinese character replaced by its (first) pinyin reading, lower case and
     * without tones, e.g. "北京" gives "beijing"; other characters stay as they are.
     */
    public static String getPingYin(String text) {
        StringBuilder sb = new StringBuilder();
        // Works one char at a time, so characters outside the Basic Multilingual Plane arrive as
        // surrogate halves, which are not HAN and are copied unchanged.
        for (char ch : text.toCharArray()) {
            String[] readings = null;
            if (Character.UnicodeScript.of(ch) == Character.UnicodeScript.HAN) {
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(ch, FORMAT);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    readings = null;
                }
            }
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }
}
