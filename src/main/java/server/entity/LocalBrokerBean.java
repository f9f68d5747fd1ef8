/*
 * Holds a broker's id, name, avatar and num, and writes them to an Android Parcel as one int
 * followed by three strings. The CREATOR reads them back through the Parcel constructor in the
 * same order, so both sequences must change together.
 */
package server.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The broker shown in the bottom bar of the map screen; handed to PoiAroundSearchActivity as a
 * Parcelable extra.
 */
public class LocalBrokerBean implements Parcelable {
    private int id;
    private String name;
    private String avatar;
    /**
     * A string rather than an int, so it keeps whatever text the sender set, leading zeros
     * included.
     */
    private String num;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public LocalBrokerBean() {
    }

    /**
     * Must mirror writeToParcel: reading avatar before name would swap them with no error, since
     * both are strings.
     */
    protected LocalBrokerBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        avatar = in.readString();
        num = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(num);
    }

    /**
     * Unmarshalling finds this field by its exact name, so it must remain public, static and
     * called CREATOR.
     */
    public static final Creator<LocalBrokerBean> CREATOR = new Creator<LocalBrokerBean>() {
        @Override
        public LocalBrokerBean createFromParcel(Parcel source) {
            return new LocalBrokerBean(source);
        }

        @Override
        public LocalBrokerBean[] newArray(int size) {
            return new LocalBrokerBean[size];
        }
    };
}
