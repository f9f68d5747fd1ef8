/*
 * Keeps small app settings in preferences through SPTools: a phone number, a coupon image URL, a
 * Config stored as JSON, and a timestamp under showActivityTime, plus a helper that builds
 * placeholder lists.
 */
package com.example.ymt.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.ymt.bean.Config;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {

    /**
     * Returns size distinct placeholder objects; a size of zero or less gives an empty list.
     */
    public static List<Object> generateList(int size) {
        List<Object> objects = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            objects.add(new Object());
        }
        return objects;
    }

    public static String getTel() {
        return SPTools.getString("tel", "");
    }
    public static void saveTel(String tel) {
        SPTools.saveString("tel", tel);
    }

    public static String getCouponImg() {
        return SPTools.getString("coupon", "");
    }
    public static void saveCouponImg(String url) {
        SPTools.saveString("coupon", url);
    }

    /**
     * Returns null when nothing is stored or the stored JSON cannot be parsed; a parse exception
     * is printed, not thrown.
     */
    public static Config getConfig() {
        try {
            Config config = GsonUtils.fromJson(SPTools.getString("config", ""), Config.class);
            if (config != null) {
                return config;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static void saveConfig(Config config) {
        SPTools.saveString("config", GsonUtils.toJson(config));
    }


    /**
     * Without a stored config this reports false.
     */
    public static boolean isActivityEnable() {
        Config config = getConfig();
        if (config != null) {
            return config.isIs_activity();
        }
        return false;
    }

    public static long getShowActivityTime() {
        return SPTools.getLong("showActivityTime", 0);
    }
    public static void setShowActivityTime(long time) {
        SPTools.saveLong("showActivityTime", time);
    }

    /**
     * Compares yyyy-MM-dd strings of the stored time and now, so it is true for any time saved
     * earlier on the same local calendar day. With nothing saved, the default of 0 never matches a
     * present date.
     */
    public static boolean isTodayShowed() {
        return TimeUtils.millis2String(getShowActivityTime(), "yyyy-MM-dd").equals(
                TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
    }
}
