package com.example.ymt.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One withdrawal request and its audit state. money is kept as the string sent and shown as is.
 */
public class CommissionWithdrawRecord {

    @SerializedName("money")
    private String money;
    @SerializedName("audit_state_text")
    private String auditStateText;
    @SerializedName("createtime_text")
    private String createtimeText;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAuditStateText() {
        return auditStateText;
    }

    public void setAuditStateText(String auditStateText) {
        this.auditStateText = auditStateText;
    }

    public String getCreatetimeText() {
        return createtimeText;
    }

    public void setCreatetimeText(String createtimeText) {
        this.createtimeText = createtimeText;
    }
}
