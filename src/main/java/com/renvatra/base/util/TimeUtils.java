/*
 * Formats a timestamp or Date with one of thirteen fixed patterns chosen by an integer code; the
 * long overload wraps the milliseconds in a Date and delegates.
 */
package com.renvatra.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 按指定格式类型格式化时间
     *
     * @param type 格式类型
     * @param time 时间戳
     */
    public static String getDate(int type, long time) {
        return getDate(type, new Date(time));
    }

    /**
     * A new SimpleDateFormat is built on each call, in the default locale and time zone, so no
     * formatter is shared between calls. Codes outside 0 to 12 return an empty string. Example:
     * code 3 for 3,725,000 ms, in a zone whose offset is whole hours, is 1 h 2 min 5 s past a
     * whole hour and gives "02:05".
     */
    public static String getDate(int type, Date date) {
        SimpleDateFormat sdf = null;
        switch (type) {
            case 0:
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                break;
            case 1:
                sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                break;
            case 2:
                // The pattern ends in a space, and the output keeps it; code 6 does the same.
                sdf = new SimpleDateFormat("MM月dd日 ", Locale.getDefault());
                break;
            case 3:
                // Hours are dropped, so times an exact hour apart give the same text.
                sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
                break;
            case 4:
                sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                break;
            case 5:
                sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                break;
            case 6:
                sdf = new SimpleDateFormat("yyyy:MM:dd ", Locale.getDefault());
                break;
            case 7:
                sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.getDefault());
                break;
            case 8:
                sdf = new SimpleDateFormat("HH时mm分", Locale.getDefault());
                break;
            case 9:
                // dd and MM are the day and month of the date itself, not counts; 天, 时 and 分 are
                // literal text.
                sdf = new SimpleDateFormat("dd天HH时mm分", Locale.getDefault());
                break;
            case 10:
                sdf = new SimpleDateFormat("MM月dd天HH时mm分", Locale.getDefault());
                break;
            case 11:
                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            case 12:
                sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                break;
            default:
                return "";

        }
        assert sdf != null;
        return sdf.format(date);
    }

}
