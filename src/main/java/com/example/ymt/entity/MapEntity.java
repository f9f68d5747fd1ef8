/*
 * Parcelable holder for five lists of nearby MapJsonEntity items (bus, subway, school, shop,
 * hospital) and two doubles, la and ln. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because Parcel data is read back by position. CREATOR is the entry
 * point Android uses to rebuild instances from a Parcel.
 */
package com.example.ymt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MapEntity implements Parcelable {

    /**
     * Each of the five lists is null until its setter runs, or until it is restored from a Parcel.
     */
    private List<MapJsonEntity> nearby_bus_json_arr;
    private List<MapJsonEntity> nearby_subway_json_arr;
    private List<MapJsonEntity> nearby_school_json_arr;
    private List<MapJsonEntity> nearby_shop_json_arr;
    private List<MapJsonEntity> nearby_hospital_json_arr;
    /**
     * Both la and ln default to 0.0 when never set.
     */
    private double la;
    private double ln;

    public List<MapJsonEntity> getNearby_bus_json_arr() {
        return nearby_bus_json_arr;
    }

    public void setNearby_bus_json_arr(List<MapJsonEntity> nearby_bus_json_arr) {
        this.nearby_bus_json_arr = nearby_bus_json_arr;
    }

    public List<MapJsonEntity> getNearby_subway_json_arr() {
        return nearby_subway_json_arr;
    }

    public void setNearby_subway_json_arr(List<MapJsonEntity> nearby_subway_json_arr) {
        this.nearby_subway_json_arr = nearby_subway_json_arr;
    }

    public List<MapJsonEntity> getNearby_school_json_arr() {
        return nearby_school_json_arr;
    }

    public void setNearby_school_json_arr(List<MapJsonEntity> nearby_school_json_arr) {
        this.nearby_school_json_arr = nearby_school_json_arr;
    }

    public List<MapJsonEntity> getNearby_shop_json_arr() {
        return nearby_shop_json_arr;
    }

    public void setNearby_shop_json_arr(List<MapJsonEntity> nearby_shop_json_arr) {
        this.nearby_shop_json_arr = nearby_shop_json_arr;
    }

    public List<MapJsonEntity> getNearby_hospital_json_arr() {
        return nearby_hospital_json_arr;
    }

    public void setNearby_hospital_json_arr(List<MapJsonEntity> nearby_hospital_json_arr) {
        this.nearby_hospital_json_arr = nearby_hospital_json_arr;
    }

    public double getLa() {
        return la;
    }

    public void setLa(double la) {
        this.la = la;
    }

    public double getLn() {
        return ln;
    }

    public void setLn(double ln) {
        this.ln = ln;
    }



    /**
     * Leaves all lists null and both doubles at 0.0.
     */
    public MapEntity() {
    }


    /**
     * Returning 0 declares that the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is bus, subway, school, shop, hospital, then la and ln. writeTypedList writes a
     * -1 length for a null list, so null survives the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.nearby_bus_json_arr);
        dest.writeTypedList(this.nearby_subway_json_arr);
        dest.writeTypedList(this.nearby_school_json_arr);
        dest.writeTypedList(this.nearby_shop_json_arr);
        dest.writeTypedList(this.nearby_hospital_json_arr);
        dest.writeDouble(this.la);
        dest.writeDouble(this.ln);
    }

    /**
     * Reads back in exactly the order writeToParcel used. Swapping any two lines would load one
     * category's items into another field, or read doubles from list data.
     */
    protected MapEntity(Parcel in) {
        // createTypedArrayList returns null when it reads the -1 length written for a null list.
        // Elements are built through MapJsonEntity.CREATOR.
        this.nearby_bus_json_arr = in.createTypedArrayList(MapJsonEntity.CREATOR);
        this.nearby_subway_json_arr = in.createTypedArrayList(MapJsonEntity.CREATOR);
        this.nearby_school_json_arr = in.createTypedArrayList(MapJsonEntity.CREATOR);
        this.nearby_shop_json_arr = in.createTypedArrayList(MapJsonEntity.CREATOR);
        this.nearby_hospital_json_arr = in.createTypedArrayList(MapJsonEntity.CREATOR);
        this.la = in.readDouble();
        this.ln = in.readDouble();
    }

    /**
     * Parcelable requires a public static CREATOR field; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<MapEntity> CREATOR = new Parcelable.Creator<MapEntity>() {
        @Override
        public MapEntity createFromParcel(Parcel source) {
            return new MapEntity(source);
        }

        @Override
        public MapEntity[] newArray(int size) {
            return new MapEntity[size];
        }
    };

    /**
     * The list output relies on each MapJsonEntity's own toString.
     */
    @Override
    public String toString() {
        return "MapEntity{" +
                "nearby_bus_json_arr=" + nearby_bus_json_arr +
                ", nearby_subway_json_arr=" + nearby_subway_json_arr +
                ", nearby_school_json_arr=" + nearby_school_json_arr +
                ", nearby_shop_json_arr=" + nearby_shop_json_arr +
                ", nearby_hospital_json_arr=" + nearby_hospital_json_arr +
                ", la=" + la +
                ", ln=" + ln +
                '}';
    }
}
