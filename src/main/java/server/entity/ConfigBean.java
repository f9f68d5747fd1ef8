/*
 * Holds app-wide settings read from a flat JSON object, all of them Strings. With no
 * @SerializedName annotations, Gson matches keys to the snake_case field names as written.
 */
package server.entity;

public class ConfigBean {
    /**
     * Renaming any field changes the JSON key it binds to. A missing key leaves its field null.
     */
    private String platform_contact_tel;
    private String app_logo;
    private String coupon_img;
    private String coupon_end_time;
    private String withdraw_rule;
    private String activity_rule;
    private String cdn_url;

    /**
     * The getter keeps the field's underscore name.
     */
    public String getCdn_url() {
        return cdn_url;
    }

    public void setCdn_url(String cdn_url) {
        this.cdn_url = cdn_url;
    }

    public String getPlatform_contact_tel() {
        return platform_contact_tel;
    }

    public void setPlatform_contact_tel(String platform_contact_tel) {
        this.platform_contact_tel = platform_contact_tel;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getCoupon_img() {
        return coupon_img;
    }

    public void setCoupon_img(String coupon_img) {
        this.coupon_img = coupon_img;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getWithdraw_rule() {
        return withdraw_rule;
    }

    public void setWithdraw_rule(String withdraw_rule) {
        this.withdraw_rule = withdraw_rule;
    }

    public String getActivity_rule() {
        return activity_rule;
    }

    public void setActivity_rule(String activity_rule) {
        this.activity_rule = activity_rule;
    }
}
