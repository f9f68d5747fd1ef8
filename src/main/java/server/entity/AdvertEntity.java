/*
 * Holds the data for one advert item in snake_case fields and turns a tap on it into navigation.
 * gotoTarget reads goto_type. Web destinations open WebViewActivity with the URL from getGoto_url,
 * which appends the session token, the platform and device details as query parameters. Internal
 * destinations go through go, which switches on inside_pages_id. In nearly every case it first
 * checks LoginFilter, then opens an activity or returns to MainActivity and sends it a UI message.
 * goto_param carries the numeric id that detail pages need and is parsed only at tap time.
 */
package server.entity;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.example.ymt.MainActivity;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.consultant.ConsultantDetailsActivity;
import com.example.ymt.consultant.ConsultantListActivity;
import com.example.ymt.detail.ArticleDetailsActivity;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.information.BuyAskDetailsActivity;
import com.example.ymt.information.InformationDetailsActivity;
import com.example.ymt.information.WantAskActivity;
import com.example.ymt.mapsearch.MapSearchActivity;
import com.example.ymt.mine.HelpYouSearchHouseActivity;
import com.example.ymt.mine.ManagerHelpActivity;
import com.example.ymt.mine.ManagerShareActivity;
import com.example.ymt.mine.MyRewardActivity;
import com.example.ymt.mine.MyTeamActivity;
import com.example.ymt.mine.ScoreActivity;
import com.example.ymt.mine.WebViewActivity;
import com.example.ymt.renting.RentingActivity;
import com.example.ymt.util.IntentUtils;
import com.example.ymt.util.LoginFilter;
import com.example.ymt.util.UserUtils;

import java.io.Serializable;

/**
 * Serializable, so an instance can be placed in Intent or Bundle extras. The nested bean also
 * implements it, so serializing the outer object does not fail on the insidepages field.
 */
public class AdvertEntity implements Serializable {

    private int id;
    private String name;
    private int position;
    private String image;
    /**
     * Selects the branch in gotoTarget: 2 and 5 open a web page, and 3 defers to inside_pages_id.
     * Any other value makes a tap do nothing.
     */
    private int goto_type;
    /**
     * Kept as text and parsed with Integer.parseInt only in the detail-page cases of go. A null or
     * non-numeric value there is caught, and the tap opens nothing.
     */
    private String goto_param;
    /**
     * Picks the destination inside go. Values outside 1 to 25 match no case, so nothing happens.
     */
    private int inside_pages_id;
    /**
     * Stored exactly as received. Only the getter adds the extra query parameters.
     */
    private String goto_url;
    private int weigh;
    private String status;
    /**
     * Page metadata that neither gotoTarget nor go reads. Login and parameter handling there are
     * hard-coded per case instead.
     */
    private InsidepagesBean insidepages;
    private String image_text;
    private String image_text2;
    private String position_text;
    private String goto_type_text;
    private String jump_type_text;

    private String status_text;
    /**
     * share_title and share_desc are passed to WebViewActivity only when goto_type is 5.
     */
    private String share_title;
    private String share_desc;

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGoto_type() {
        return goto_type;
    }

    public void setGoto_type(int goto_type) {
        this.goto_type = goto_type;
    }

    public String getGoto_param() {
        return goto_param;
    }

    public void setGoto_param(String goto_param) {
        this.goto_param = goto_param;
    }

    public int getInside_pages_id() {
        return inside_pages_id;
    }

    public void setInside_pages_id(int inside_pages_id) {
        this.inside_pages_id = inside_pages_id;
    }

    /**
     * The URL is rebuilt on every call, so the token and device values are read fresh each time. A
     * null goto_url stays null instead of being formatted into the text "null".
     */
    public String getGoto_url() {
        if (goto_url == null) return null;
        // Uses "?" when the URL has no query yet, and "&" otherwise. For example, "/news" becomes
        // "/news?token=…&platform=android&…", while "/news?id=7" becomes "/news?id=7&token=…".
        String sep = goto_url.contains("?") ? "&" : "?";
        // The token, device id and manufacturer go through Uri.encode, so characters such as & or
        // = in them cannot split the query. The platform value is a literal, and goto_url itself
        // is used as is.
        return String.format("%s%stoken=%s&platform=%s&device_number=%s&device_name=%s", goto_url, sep, Uri.encode(UserUtils.getToken()), "android", Uri.encode(DeviceUtils.getUniqueDeviceId()), Uri.encode(DeviceUtils.getManufacturer()));
    }

    /**
     * Stores the raw URL. Because the getter appends parameters, passing a getGoto_url() result
     * back in here would add them twice.
     */
    public void setGoto_url(String goto_url) {
        this.goto_url = goto_url;
    }

    public int getWeigh() {
        return weigh;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public InsidepagesBean getInsidepages() {
        return insidepages;
    }

    public void setInsidepages(InsidepagesBean insidepages) {
        this.insidepages = insidepages;
    }

    public String getImage_text() {
        return image_text;
    }

    public void setImage_text(String image_text) {
        this.image_text = image_text;
    }

    public String getImage_text2() {
        return image_text2;
    }

    public void setImage_text2(String image_text2) {
        this.image_text2 = image_text2;
    }

    public String getPosition_text() {
        return position_text;
    }

    public void setPosition_text(String position_text) {
        this.position_text = position_text;
    }

    public String getJump_type_text() {
        return jump_type_text;
    }

    public void setJump_type_text(String jump_type_text) {
        this.jump_type_text = jump_type_text;
    }

    public String getGoto_type_text() {
        return goto_type_text;
    }

    public void setGoto_type_text(String goto_type_text) {
        this.goto_type_text = goto_type_text;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void gotoTarget(Context context) {
        // Only goto_type values 2, 3 and 5 do anything. There is no default branch.
        switch (goto_type) {
            case 2:   //"第三方页面跳转"
                // Opens the URL carrying the token and device parameters, not the raw stored one.
                WebViewActivity.start(context, getGoto_url());
                break;
            case 3:   //"内部页面跳转"
                go(context);
                break;
            case 5:   // "app网页分享活动"
                // Same URL as case 2, plus the share title and description passed through
                // unchanged.
                WebViewActivity.start(context, getGoto_url(),share_title,share_desc);
                break;
        }
    }

    /**
     * Every parse of goto_param happens inside this try, so one NumberFormatException handler
     * covers all detail cases. Other exceptions still propagate to the caller.
     */
    private void go(Context context) {
        try {
            switch (inside_pages_id) {
                // cases 1-4 return to MainActivity and ask it to switch page by UI message
                case 1:
                    if (LoginFilter.filter(context)) {
                        // Finishing every activity except MainActivity before sending the message
                        // leaves MainActivity on top once the page switch is requested.
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                        UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOME_ACTION);
                    }
                    break;
                case 2:
                    if (LoginFilter.filter(context)) {
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                        UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOUSE_RES_ACTION);
                    }
                    break;
                case 3:
                    if (LoginFilter.filter(context)) {
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                        // Sends GO_TO_INFO_ACTION with an extra argument of 0. Case 15 sends the
                        // identical message, so ids 3 and 15 lead to the same place.
                        UiMessageUtils.getInstance().send(AppConstant.GO_TO_INFO_ACTION, 0);
                    }
                    break;
                case 4:
                    if (LoginFilter.filter(context)) {
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                        UiMessageUtils.getInstance().send(AppConstant.GO_TO_MINE_ACTION);
                    }
                    break;
                case 5:   //地图搜索页
                    if (LoginFilter.filter(context)) {
                        // ActivityUtils.startActivity(Class) launches from the library's current
                        // activity, not from context. Here context is used only for the login
                        // check.
                        ActivityUtils.startActivity(MapSearchActivity.class);
                    }
                    break;

                case 6:    //租房列表
                    if (LoginFilter.filter(context)) {
                        ActivityUtils.startActivity(RentingActivity.class);
                    }
                    break;
                case 7:   //租房详情
                    if (LoginFilter.filter(context)) {
                        // For example, goto_param "42" opens the rental detail with id 42. An
                        // empty or null value throws NumberFormatException, which is caught below
                        // after the login filter has already run.
                        IntentUtils.openRentingDetailActivity(context, Integer.parseInt(goto_param));
                    }
                    break;
                case 8:
                    // The only case that opens without calling LoginFilter first.
                    HouseDetailsActivity.start(context, Integer.parseInt(goto_param));
                    break;
                case 9:
                    if (LoginFilter.filter(context)) {
                        IntentUtils.openApartmentActivity(context, Integer.parseInt(goto_param));
                    }
                    break;
                case 10:   //顾问列表
                    if (LoginFilter.filter(context)) {
                        ActivityUtils.startActivity(ConsultantListActivity.class);
                    }
                    break;
                case 11: //顾问详情
                    if (LoginFilter.filter(context)) {
                        ConsultantDetailsActivity.start(context, Integer.parseInt(goto_param));
                    }
                    break;

                case 12:
                // Ids 12 and 16 share this branch and open the same information detail screen.
                case 16:
                    if (LoginFilter.filter(context)) {
                        InformationDetailsActivity.start(context, Integer.parseInt(goto_param));
                    }
                    break;


                case 13: //买房情报
                    if (LoginFilter.filter(context)) {
                        BuyAskDetailsActivity.start(context, Integer.parseInt(goto_param));
                    }
                    break;
                case 14: //我要提问
                    if (LoginFilter.filter(context)) {
                        WantAskActivity.start(context, Integer.parseInt(goto_param));
                    }
                    break;

                // Same effect as case 3.
                case 15:
                    if (LoginFilter.filter(context)) {
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                        UiMessageUtils.getInstance().send(AppConstant.GO_TO_INFO_ACTION, 0);
                    }
                    break;

                case 17:  //帮你选房
                    if (LoginFilter.filter(context)) {
                        ActivityUtils.startActivity(HelpYouSearchHouseActivity.class);
                    }
                    break;
                case 18:  //优惠券
                    if (LoginFilter.filter(context)) {
                        // Opens a fixed web page. Unlike getGoto_url, it carries no token or
                        // device parameters.
                        WebViewActivity.start(context,"https://www.house-app.example/index/index/coupon");
                    }
                    break;
                case 19:  //经纪人分享
                    if (LoginFilter.filter(context)) {
                        ActivityUtils.startActivity(ManagerShareActivity.class);
                    }
                    break;
                case 20:  //经纪人协助
                    if (LoginFilter.filter(context)) {
                        ActivityUtils.startActivity(ManagerHelpActivity.class);
                    }
                    break;
                case 21:   //我的积分
                    if (LoginFilter.filter(context)) {
                        ActivityUtils.startActivity(ScoreActivity.class);
                    }
                    break;

                case 22:  //积分页面
                    if (LoginFilter.filter(context)) {
                        // The token is concatenated directly, without Uri.encode and without the
                        // platform and device parameters that getGoto_url adds.
                        WebViewActivity.start(context,"https://www.house-app.example/index/score/index?token="+ UserUtils.getToken());
                    }
                    break;
                case 23:   //我的奖励
                    if (LoginFilter.filter(context)) {
                        ActivityUtils.startActivity(MyRewardActivity.class);
                    }
                    break;
                case 24:   //我的团队
                    if (LoginFilter.filter(context)) {
                        ActivityUtils.startActivity(MyTeamActivity.class);
                    }
                    break;
                case 25: //文章信息
                    if (LoginFilter.filter(context)) {
                        ArticleDetailsActivity.start(context, Integer.parseInt(goto_param));
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            // Only parse failures reach here. The stack trace is printed and no screen opens, so a
            // bad goto_param gives the user no visible result.
            e.printStackTrace();
        }
    }

    /**
     * Serializable so that AdvertEntity can be serialized with this field set. Each flag
     * (is_need_param, is_need_login) arrives as an int with a matching text field, and the
     * navigation code in this class reads neither.
     */
    public static class InsidepagesBean implements Serializable {

        private int id;
        private String name;
        private String wxmini_url;
        private int is_need_param;
        private String is_need_param_text;
        private int is_need_login;
        private String is_need_login_text;
        private String build_url;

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

        public String getWxmini_url() {
            return wxmini_url;
        }

        public void setWxmini_url(String wxmini_url) {
            this.wxmini_url = wxmini_url;
        }

        public int getIs_need_param() {
            return is_need_param;
        }

        public void setIs_need_param(int is_need_param) {
            this.is_need_param = is_need_param;
        }

        public int getIs_need_login() {
            return is_need_login;
        }

        public void setIs_need_login(int is_need_login) {
            this.is_need_login = is_need_login;
        }

        public String getBuild_url() {
            return build_url;
        }

        public void setBuild_url(String build_url) {
            this.build_url = build_url;
        }

        public String getIs_need_param_text() {
            return is_need_param_text;
        }

        public void setIs_need_param_text(String is_need_param_text) {
            this.is_need_param_text = is_need_param_text;
        }

        public String getIs_need_login_text() {
            return is_need_login_text;
        }

        public void setIs_need_login_text(String is_need_login_text) {
            this.is_need_login_text = is_need_login_text;
        }
    }
}
