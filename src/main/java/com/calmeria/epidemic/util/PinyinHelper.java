/*
 * Converts text to lowercase, toneless pinyin one char at a time through pinyin4j. A single output
 * format is configured once in the private constructor and shared through getInstance.
 */
package com.calmeria.epidemic.util;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text (for sorting names): each Chinese character becomes its first reading without
 * tone, other characters stay as they are.
 */
public class PinyinHelper {

    private static final PinyinHelper instance = new PinyinHelper();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static PinyinHelper getInstance() {
        return instance;
    }

    /**
     * text must not be null; readings are joined with no separator, so "中国" gives "zhongguo" and
     * "a1" stays "a1".
     */
    public String getPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A null or empty result keeps the char itself; that covers a char with no reading and
            // a format error that was already logged. A char with several readings takes the first
            // one.
            sb.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
