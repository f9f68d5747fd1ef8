package com.example.ymt.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One nearby place (bus stop, subway, school, shop, hospital) of a house, from the
 * nearby_*_json_arr lists. position is local: the place's index in the shown list, set by the map
 * screen for its numbered markers.
 */
public class MapJsonEntity implements Parcelable {

    private String name;
    private double lat;
    private double lng;
    /**
     * Distance in metres, kept as the string sent.
     */
    private String distance;
    private int position;

    public MapJsonEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in MapJsonEntity(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.distance);
        dest.writeInt(this.position);
    }

    protected MapJsonEntity(Parcel in) {
        this.name = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.distance = in.readString();
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<MapJsonEntity> CREATOR = new Parcelable.Creator<MapJsonEntity>() {
        @Override
        public MapJsonEntity createFromParcel(Parcel source) {
            return new MapJsonEntity(source);
        }

        @Override
        public MapJsonEntity[] newArray(int size) {
            return new MapJsonEntity[size];
        }
    };

    @Override
    public String toString() {
        return "MapJsonEntity{" +
                "name='" + name + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", distance='" + distance + '\'' +
                ", position=" + position +
                '}';
    }
}
