// Stand-in for the CityModel class of the com.cretin.tools.cityselect library, written for this
// app. One city: its name plus an optional extra string (the app passes ""). Serializable so it
// can travel in an Intent extra.
package com.cretin.tools.cityselect.model;

import java.io.Serializable;

public class CityModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cityName;
    private String extra;

    /**
     * A city without a name, e.g. the current city before location has found one.
     */
    public CityModel() {
    }

    public CityModel(String cityName) {
        this.cityName = cityName;
    }

    public CityModel(String cityName, String extra) {
        this.cityName = cityName;
        this.extra = extra;
    }

    public String getCityName() {
        return cityName;
    }
}
