/*
 * Static helpers for four jobs: converting objects to and from XML with Simple XML's Persister,
 * RSA-encrypting a byte array into Base64 text, testing whether a string holds only letters or CJK
 * ideographs, and toggling the soft keyboard. The XML and RSA helpers catch their failures and
 * print the stack trace instead of throwing, returning null or an empty string, so callers must
 * check what comes back. None of the methods keeps state between calls.
 */
package com.calmeria.epidemic.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class CommonUtil {
    /**
     * 用指定的Class反序列化Xml字符串，得到实例对象
     *
     * @param classs 类
     * @param text   字符串
     * @param <T>    类型
     * @return Object
     */
    public static <T> T fromXml(Class<?> classs, String text) {
        // A new Persister is built on every call, so nothing is shared between calls.
        Serializer serializer = new Persister();
        try {
            // The cast to T is unchecked: classs decides what gets built. If it does not match the
            // type the caller assigns to, a ClassCastException is thrown at the caller and is not
            // caught here.
            return (T) serializer.read(classs, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any parse failure, so a null return means the text could not be read as
        // classs.
        return null;
    }

    /**
     * RSA 加密
     *
     * @param plainBytes
     * @param publicKey
     * @return
     */
    public static String rsaEncrypt(final byte[] plainBytes, PublicKey publicKey) {
        Cipher cipher = null;
        try {
            // PKCS#1 v1.5 padding adds at least 11 bytes per block, so a 128-byte key modulus
            // leaves 117 bytes of plain data per block, the chunk size used below.
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);


            // i is the start offset of the next chunk and blockIndex counts the finished chunks. i
            // is recomputed from blockIndex, so every chunk starts at a multiple of 117.
            final int len = plainBytes.length;
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int i = 0;
            int blockIndex = 0;
            // 分段加密，每段最多117字节
            while (len - i > 0) {
                byte[] doFinal;
                // With 250 input bytes, chunks start at 0, 117 and 234, with lengths 117, 117 and
                // 16. An empty array skips the loop and returns the Base64 of zero bytes.
                if (len - i > 117) {
                    // Each doFinal resets the cipher to its initialised state, so the same cipher
                    // encrypts the next chunk without another init.
                    doFinal = cipher.doFinal(plainBytes, i, 117);
                } else {
                    doFinal = cipher.doFinal(plainBytes, i, len - i);
                }
                // Each RSA output block is as long as the modulus, so the 250-byte example writes
                // three blocks, 384 bytes for a 128-byte modulus, joined in order before encoding.
                bos.write(doFinal, 0, doFinal.length);
                blockIndex++;
                i = blockIndex * 117;
            }
            final byte[] encryptedBytes = bos.toByteArray();
            return Base64Util.encode(encryptedBytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        // An empty string, not null, signals that encryption failed.
        return "";

    }


    /**
     * 正则表达式判断中文和字母
     *
     * @param str
     * @return
     */
    public static boolean isAlphabeticOrChinese(String str) {
        // The character class covers ASCII letters and the CJK ideographs from U+4E00 to U+9FA5.
        // The + needs at least one character, so an empty string returns false.
        String regex = "[a-zA-Z\u4e00-\u9fa5]+$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        // matches() must cover the whole input, so "abc" passes and "ab1" fails on the digit;
        // under matches() the trailing $ adds nothing.
        return m.matches();
    }


    /**
     * 将实体解析为Xml字符串
     *
     * @param object
     * @return
     */
    public static String toXml(Object object) {
        Serializer serializer = new Persister();
        StringWriter sw = new StringWriter();
        try {
            // Any write failure jumps to the catch, so partial text already in sw is discarded and
            // an empty string is returned.
            serializer.write(object, sw);
            return sw.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * 关闭或者打开软键盘
     *
     * @param context
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no show flags, toggleSoftInput shows the keyboard when it is hidden and hides it
        // when it is shown. HIDE_NOT_ALWAYS skips the hide when the keyboard was opened with
        // SHOW_FORCED.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
