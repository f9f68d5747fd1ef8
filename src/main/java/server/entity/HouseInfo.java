/*
 * Holds a house summary and flattens it into an Android Parcel so it can travel inside an Intent.
 * writeToParcel writes one int followed by seven strings. The CREATOR rebuilds the object through
 * the Parcel constructor, which must read the same values in the same order. Plain setters fill
 * the object before it is sent.
 */
package server.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The house a comment is written about; handed to HouseCommentActivity as a Parcelable extra.
 */
public class HouseInfo implements Parcelable {
    /**
     * Zero until set; it is the only int in the parcel, so it is written and read first.
     */
    private int id;
    private String name;
    private String imageUrl;
    private String price;
    private String min_space;
    private String max_space;
    private String city;
    private String region;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMin_space() {
        return min_space;
    }

    public void setMin_space(String min_space) {
        this.min_space = min_space;
    }

    public String getMax_space() {
        return max_space;
    }

    public void setMax_space(String max_space) {
        this.max_space = max_space;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public HouseInfo() {
    }

    /**
     * Reads fields strictly in writeToParcel's order. All seven strings share one type and nothing
     * checks them, so swapping two readString calls would silently put, say, the city into region.
     */
    protected HouseInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
        price = in.readString();
        min_space = in.readString();
        max_space = in.readString();
        city = in.readString();
        region = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(price);
        dest.writeString(min_space);
        dest.writeString(max_space);
        dest.writeString(city);
        dest.writeString(region);
    }

    /**
     * Android looks up this exact static field by name when unmarshalling, so it must stay public,
     * static and called CREATOR. newArray returns an array filled with nulls.
     */
    public static final Creator<HouseInfo> CREATOR = new Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel source) {
            return new HouseInfo(source);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };
}
