/*
 * Gathers app-wide constants: string keys for agreement acceptance and the push switch, WeChat and
 * QQ app identifiers, integer codes for login success, a message ask type and navigation actions,
 * plus one mutable shared field.
 */
package com.example.ymt.constant;

public class AppConstant {

    /** 是否同意协议*/
    public static final String IS_ACCEPT_AGREEMENT = "is_accept_agreement";

    /** 是否开启推送*/
    public static final String PUSH_SWITCH = "push_switch";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static final String QQ_APPID = "YOUR_QQ_APP_ID";

    public static final int LOGIN_SUCCESS = 1001;

    /** 消息买房询问类型*/
    public static final int MESSAGE_BUY_ASK_SEARCH = 1000;

    /** 跳转首页*/
    public static final int GO_TO_HOME_ACTION = 2000;
    /** 跳转楼盘资源*/
    public static final int GO_TO_HOUSE_RES_ACTION = 2001;
    public static final int GO_TO_INFO_ACTION = 2002;
    /** 跳转我的*/
    public static final int GO_TO_MINE_ACTION = 2003;

    /**
     * Not final, so any code can overwrite it; it starts as null.
     */
    public static String SHARE_TASK_ID;

}
