package com.renvatra.base.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用的一些方法
 */
public class BaseUtil {
    //是否有集合
    public static boolean hasList(List<?> list) {
        return list != null && list.size() != 0;
    }

    //判断字符串是否为null或""
    public static boolean isNullOrEmpty(String string) {
        // null or zero-length
        return TextUtils.isEmpty(string) || "".equals(string);
    }

    /**
     * Logs each supported ABI in order and returns true at the first that is exactly "x86" or
     * "x86_64"; a list of ARM ABIs alone gives false.
     */
    public static boolean isX86() {
        for (String abi : Build.SUPPORTED_ABIS) {
            Log.d("zjyABIS", abi);
            if ("x86".equals(abi) || "x86_64".equals(abi)) {
                return true;
            }
        }
        return false;
    }

    public static int getCharLength(String key)
    {
        // Counts UTF-8 bytes, not chars, so "a中" gives 1 + 3 = 4; a null key throws
        // NullPointerException.
        byte[] charKey = key.getBytes(StandardCharsets.UTF_8);
        return charKey.length;
    }

    //是否包含字母
    public static boolean isContainsLetter(String str) {
        if (isNullOrEmpty(str)) {
            return false;
        }
        // matches() must cover the whole input, hence the .* on both sides: "12a3" gives true,
        // "123" gives false.
        Pattern px = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher mx = px.matcher(str);
        return mx.matches();
    }
    /**
     *
     * 将字符串转成unicode
     * @param str 待转字符串
     * @return unicode字符串
     */
    public static String native2Ascii(String str) {
        // A null str throws NullPointerException here.
        char[] chars = str.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            sb.append(char2Ascii(chars[i]));
        }
        return sb.toString();
    }

    private static String char2Ascii(char c) {
        if (c > 255) {
            StringBuilder sb = new StringBuilder();
            sb.append("\\u");
            int j = (c >>> 8);
            String tmp = Integer.toHexString(j);
            if (tmp.length() == 1)
                sb.append("0");
            sb.append(tmp);
            j = (c & 0xFF);
            tmp = Integer.toHexString(j);
            if (tmp.length() == 1)
                sb.append("0");
            sb.append(tmp);
            return (sb.toString());
        } else {
            return Character.toString(c);
        }
    }
}
