/*
 * Holds four separate lists of AdvertEntity under the names data1 to data4, with plain accessors.
 * Each list stays null until it is set, so callers must check for null before iterating.
 */
package server.entity;

import java.util.List;

public class AdverMainEntity {
    private List<AdvertEntity> data1;
    private List<AdvertEntity> data2;
    private List<AdvertEntity> data3;
    private List<AdvertEntity> data4;

    public List<AdvertEntity> getData1() {
        return data1;
    }

    public void setData1(List<AdvertEntity> data1) {
        this.data1 = data1;
    }

    public List<AdvertEntity> getData2() {
        return data2;
    }

    public void setData2(List<AdvertEntity> data2) {
        this.data2 = data2;
    }

    public List<AdvertEntity> getData3() {
        return data3;
    }

    public void setData3(List<AdvertEntity> data3) {
        this.data3 = data3;
    }

    public List<AdvertEntity> getData4() {
        return data4;
    }

    public void setData4(List<AdvertEntity> data4) {
        this.data4 = data4;
    }

    @Override
    public String toString() {
        // String concatenation prints "null" for unset lists. Each item shows as its class name
        // and hash, because AdvertEntity does not override toString.
        return "AdverMainEntity{" +
                "data1=" + data1 +
                ", data2=" + data2 +
                ", data3=" + data3 +
                ", data4=" + data4 +
                '}';
    }
}
