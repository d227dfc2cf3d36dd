/*
 * validate checks length, digits, birth date, region prefix and, for 18 characters, the check
 * character, in that order. It throws a plain Exception whose message names the first rule broken
 * and returns quietly when all pass.
 */
package com.calmeria.xdrinfo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号码校验（15 位或 18 位），不合格时抛出带提示信息的异常
 */
public class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    public static void validate(String idCard) throws Exception {
        // Null counts as empty and fails the length test; uppercasing lets a trailing lowercase x
        // match.
        String id = idCard == null ? "" : idCard.trim().toUpperCase();
        if (id.length() != 15 && id.length() != 18) {
            throw new Exception("身份证号码长度应该为15位或18位");
        }
        String digits = id.length() == 18 ? id.substring(0, 17) : id;
        if (!digits.matches("\\d+")) {
            throw new Exception("身份证号码除最后一位外都应为数字");
        }
        // A 15-digit number has a six-digit birth date with an implied century, e.g. 800101
        // becomes 19800101.
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as 19800230 instead of rolling them
        // over.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
                throw new Exception("身份证出生日期无效");
            }
        } catch (ParseException e) {
            throw new Exception("身份证出生日期无效");
        }
        // The leading and trailing commas make contains match whole two-digit codes only.
        if (!PROVINCES.contains("," + id.substring(0, 2) + ",")) {
            throw new Exception("身份证地区编码错误");
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // The weighted sum of the first 17 digits mod 11 picks the expected character, e.g. a
            // remainder of 2 requires X.
            if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                throw new Exception("身份证号码校验位错误");
            }
        }
    }
}
