/*
 * Carries one commission record for display: amount, note and a preformatted time, all strings
 * mapped from JSON keys by @SerializedName.
 */
package com.example.ymt.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One wallet (commission) record. money is kept as the string sent and shown as is.
 */
public class Commission {

    @SerializedName("money")
    private String money;
    @SerializedName("memo")
    private String memo;
    /**
     * Already formatted by the server; nothing here parses it into a date.
     */
    @SerializedName("createtime_text")
    private String createtimeText;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCreatetimeText() {
        return createtimeText;
    }

    public void setCreatetimeText(String createtimeText) {
        this.createtimeText = createtimeText;
    }
}
