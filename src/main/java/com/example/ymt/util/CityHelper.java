/*
 * Stores the chosen city name in preferences and reads it back, falling back to 上海市 when none is
 * saved.
 */
package com.example.ymt.util;

public class CityHelper {
    private static final String SELECTED_CITY_NAME = "currentCity";
    public static void saveCity(String cityName) {
        SPTools.saveString(SELECTED_CITY_NAME, cityName);
    }

    public static String getCity() {
        return SPTools.getString(SELECTED_CITY_NAME, "上海市");
    }
}
