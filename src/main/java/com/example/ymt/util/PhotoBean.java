/*
 * Parcelable holder for an image Uri plus a boolean flag, so a photo entry can be passed between
 * components inside an Intent or Bundle.
 */
package com.example.ymt.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PhotoBean implements Parcelable {
    private Uri uri;
    private boolean isADD = false;

    public PhotoBean() {
    }

    /**
     * The Uri constructor always clears the flag; only setADD can set it.
     */
    public PhotoBean(Uri uri) {
        this.uri = uri;
        this.isADD = false;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isADD() {
        return isADD;
    }

    public void setADD(boolean ADD) {
        isADD = ADD;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, the Uri first and then one byte for
     * the flag; changing one side without the other corrupts the rebuilt object.
     */
    protected PhotoBean(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        isADD = in.readByte() != 0;
    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (isADD ? 1 : 0));
    }
}
