/*
 * Collects text helpers: XML conversion with the Simple XML Persister, a display-width count that
 * weighs CJK ideographs double, regex checks for mobile and landline numbers, and an EditText
 * filter that caps display width. limitInput relies on getDisplayLength for the width and on
 * ToastUtil for its warning.
 */
package com.calmeria.xdrinfo.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class TextUtil {
    /**
     * Returns an empty string instead of throwing when serialization fails.
     */
    public static String toXml(Object data) {
        Serializer serializer = new Persister();
        StringWriter writer = new StringWriter();
        try {
            serializer.write(data, writer);
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static <T> T fromXml(Class<?> clazz, String xml) {
        Serializer serializer = new Persister();

        try {
            // Because the cast is unchecked, a wrong T fails only where the caller uses the
            // result. A parse failure returns null.
            return (T) serializer.read(clazz, xml);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getDisplayLength(String str) {
        // Each split element in the range U+4E00–U+9FA5 counts 2 and every other element counts 1,
        // so a, b and 中 total 1+1+2=4.
        String[] arr = str.split("");
        int length = 0;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].matches("[\u4E00-\u9FA5]")) {// 汉字按两个字符计算
                length = length + 2;
            } else {
                length++;
            }
        }
        return length;
    }

    public static boolean isMobileNumber(String mobiles) {
        // Accepts an optional +86 or 86 prefix, then 11 digits starting with 13, 14, 15, 17 or 18.
        // matches requires the whole string to fit the pattern.
        Pattern p = Pattern.compile("((\\+86|86)?((13[0-9]\\d{8})|(15[0-9]\\d{8})|(18[0-9]\\d{8})|(17[0-9]\\d{8})|(14[0-9]\\d{8})))");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isPhoneNumber(String phone) {
        // Accepts an area code of 3–4 digits, a hyphen and 7–8 digits, optionally followed by
        // another hyphen and up to 4 extension digits.
        Pattern p = Pattern.compile("\\d{3,4}-\\d{7,8}|\\d{4}-\\d{7}|\\d{3,4}-\\d{7,8}-\\d{0,4}");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    public static void limitInput(final Context context, EditText er_entry, final int maxLen, final String tip){
        er_entry.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLen) {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {

                        // Adds the width of the existing text to the width of the incoming text.
                        // If the total exceeds maxLen the whole incoming chunk is dropped: with
                        // maxLen 4 and "ab" present, 中文 is rejected because 2+4=6.
                        int elength = getDisplayLength(dest.toString())
                                + getDisplayLength(source.toString());
                        if (elength > maxLen) {
                            if (tip != null && !"".equals(tip)) {
                                ToastUtil.showShort(context, tip);
                            }
                            return "";
                        }
                        return source;

                    }
                }
        });
    }
}
