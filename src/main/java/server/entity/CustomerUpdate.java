/*
 * Holds one customer follow-up log entry as five text fields, each bound by a Gson @SerializedName
 * to a JSON key, with plain getters and setters.
 */
package server.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One follow-up log entry of a customer.
 */
public class CustomerUpdate {
    @SerializedName("name")
    private String name;
    @SerializedName("discription")
    private String discription;
    @SerializedName("dissatisfaction")
    private String dissatisfaction;
    /**
     * The JSON keys are snake_case while houseStateText and checktimeText are camelCase; the
     * annotation carries the mapping, so renaming a Java field keeps the key read, but changing
     * the annotation string changes which key is read.
     */
    @SerializedName("house_state_text")
    private String houseStateText;
    @SerializedName("checktime_text")
    private String checktimeText;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getDissatisfaction() {
        return dissatisfaction;
    }

    public void setDissatisfaction(String dissatisfaction) {
        this.dissatisfaction = dissatisfaction;
    }

    public String getHouseStateText() {
        return houseStateText;
    }

    public void setHouseStateText(String houseStateText) {
        this.houseStateText = houseStateText;
    }

    public String getChecktimeText() {
        return checktimeText;
    }

    public void setChecktimeText(String checktimeText) {
        this.checktimeText = checktimeText;
    }
}
