/*
 * Holds the app-wide settings: the splash advert, the activity entry with its sharing texts, and
 * four rich-text articles. Fields without @SerializedName rely on Gson matching the field name
 * itself, which is why they keep snake_case. Renaming one breaks both reading the server reply and
 * reading the stored copy. The nested Article carries only each text's content.
 */
package com.example.ymt.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The app's init_config. DataUtils stores it as JSON under "config", so field names are the JSON
 * keys in both directions.
 */
public class Config {

    /**
     * Splash advert image url; empty when there is none.
     */
    private String app_advert;
    /**
     * Whether the activity entry (floating icon) is shown.
     */
    private boolean is_activity;
    /**
     * These four strings describe the activity entry and its sharing text, each stored exactly as
     * received.
     */
    private String activity_image;
    private String activity_url;
    private String activity_share_title;
    private String activity_share_desc;
    /**
     * Key kept with the server's spelling.
     */
    private String draw_prize_discription;
    private String share_image;
    @SerializedName("activity_rule")
    private String activityRule;
    /**
     * 关于我们 / 服务声明 / 用户协议 / 隐私政策 texts shown by ConfigActivity.
     */
    @SerializedName("about_article")
    private Article aboutArticle;
    @SerializedName("service_article")
    private Article serviceArticle;
    @SerializedName("user_rule_article")
    private Article userRuleArticle;
    @SerializedName("agreement_article")
    private Article agreementArticle;

    /**
     * An empty string means no advert, but a missing key yields null instead, so callers test for
     * both.
     */
    public String getApp_advert() {
        return app_advert;
    }

    public void setApp_advert(String app_advert) {
        this.app_advert = app_advert;
    }

    /**
     * Gson leaves the flag false when the key is absent, so the entry defaults to not shown.
     */
    public boolean isIs_activity() {
        return is_activity;
    }

    public void setIs_activity(boolean is_activity) {
        this.is_activity = is_activity;
    }

    public String getActivity_image() {
        return activity_image;
    }

    public void setActivity_image(String activity_image) {
        this.activity_image = activity_image;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public String getActivity_share_title() {
        return activity_share_title;
    }

    public void setActivity_share_title(String activity_share_title) {
        this.activity_share_title = activity_share_title;
    }

    public String getActivity_share_desc() {
        return activity_share_desc;
    }

    public void setActivity_share_desc(String activity_share_desc) {
        this.activity_share_desc = activity_share_desc;
    }

    public String getDraw_prize_discription() {
        return draw_prize_discription;
    }

    public void setDraw_prize_discription(String draw_prize_discription) {
        this.draw_prize_discription = draw_prize_discription;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getActivityRule() {
        return activityRule;
    }

    public void setActivityRule(String activityRule) {
        this.activityRule = activityRule;
    }

    /**
     * Returns null when the key was absent, so reaching Article.getContent() needs a null check
     * first.
     */
    public Article getAboutArticle() {
        return aboutArticle;
    }

    public void setAboutArticle(Article aboutArticle) {
        this.aboutArticle = aboutArticle;
    }

    public Article getServiceArticle() {
        return serviceArticle;
    }

    public void setServiceArticle(Article serviceArticle) {
        this.serviceArticle = serviceArticle;
    }

    public Article getUserRuleArticle() {
        return userRuleArticle;
    }

    public void setUserRuleArticle(Article userRuleArticle) {
        this.userRuleArticle = userRuleArticle;
    }

    public Article getAgreementArticle() {
        return agreementArticle;
    }

    public void setAgreementArticle(Article agreementArticle) {
        this.agreementArticle = agreementArticle;
    }

    /**
     * A rich-text article of the config.
     */
    public static class Article {
        /**
         * Rich text as received; rendering is left to the caller.
         */
        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
