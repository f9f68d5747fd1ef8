/*
 * Holds the server's endpoint addresses as string constants, with no methods and no state beyond
 * these fields. SCHEME and HOST join into SERVICE_URL, the base origin, and nearly every endpoint
 * is API plus a "/module/action" path, giving a relative path such as "/api/user/logout". Callers
 * must prepend a base such as SERVICE_URL before sending a request, because no constant except
 * SERVICE_URL contains the scheme or host. Every final field is built only from literals and other
 * constants, so Java inlines its value into the classes that read it; after changing one,
 * recompile those callers too.
 */
package server;

/**
 * @comments servicing all apis
 */
public class ServiceApi {

    /**
     * A bare literal that takes no part in any URL built here, unlike the path constants below.
     */
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    /**
     * @comments server URL
     */
    public static final String HOST = "www.house-service.example";
    /**
     * The scheme carries its own "://", so HOST must stay a bare host name with no scheme and no
     * slashes.
     */
    public static final String SCHEME = "https://";
    public static final String SERVICE_URL = SCHEME + HOST;
    /**
     * Starts with "/" and ends without one; changing it moves every API-based path at once, but
     * not the fastchat paths further down, which do not use it.
     */
    public static final String API = "/api";

    /**
     * @comments cdn
     */
    public static String cdn_url = "";

    /**
     * @comments initialize the interface
     */
    public static final String INIT_CONFIG = API + "/common/init_config";

    /**
     * @comments check version
     */
    public static final String CHECK_VERSION = API + "/common/check_version";


    /**
     * @comments login interface
     */
    public static final String MOBILE_LOGIN = API + "/user/mobilelogin";


    /**
     * @comments logout
     */
    public static final String LOG_OUT = API + "/user/logout";
    /**
     * Resolves to the same "/api/user/logout" as LOG_OUT, so both names reach one endpoint.
     */
    public static final String LOGIN_OUT = API + "/user/logout";


    /**
     * @comments upload file (oss)
     */
    public static final String APP_UPLOAD = API + "/common/ossupload";


    /**
     * @comments get verify code
     */
    public static final String SEND_SMS = API + "/sms/send";

    /**
     * Sale listings live under the house module.
     */
    public static final String APP_HOUSE_LIST = API + "/house/house_list";
    /**
     * Shares the action name house_list with APP_HOUSE_LIST; only the rental module segment tells
     * the two endpoints apart.
     */
    public static final String APP_RENTAL_LIST = API + "/rental/house_list";

    /**
     * 微信小程序和qq登录
     */
    public static final String WX_QQ_LOGIN = API + "/user/wx_qq_login";
    /**
     * 绑定微信和qq
     */
    public static final String BIND_WX_QQ = API + "/user/bind_wxqq";

    /**
     * @comments advert data
     */
    public static final String APP_ADVERT_DATA = API + "/universal/advert_data";

    /**
     * 设置用户信息
     */
    public static final String USER_PROFILE = API + "/user/profile";

    // search data
    public static final String APP_SEARCH_DATA = API + "/universal/search_field_data";
    /**
     * A separate action path from APP_SEARCH_DATA, not a parameter on it, so each needs its own
     * request.
     */
    public static final String APP_SEARCH_DATA2 = API + "/universal/search_field_data2";

    /**
     * Detail endpoints follow the same module split as the lists: house for sale listings here,
     * rental two lines below.
     */
    public static final String APP_HOUSE_DETAILS = API + "/house/house_detail";

    public static final String APP_RENTAL_HOUSE_DETAIL = API + "/rental/house_detail";

    /**
     * Fetches one layout's detail, while HOUSE_TYPE_LIST and LAYOUT_LIST below both resolve to the
     * layout list path.
     */
    public static final String APP_LAYOUT_DETAILS = API + "/house/house_layout_detail";

    /**
     * The universal module serves reference data such as subways, cities and regions, rather than
     * per-user records.
     */
    public static final String APP_SUBWAY_DATA = API + "/universal/subways_data";

    //city data
    public static final String APP_CITY_DATA = API + "/universal/city_data";

    /**
     * @comments region and street data
     */
    public static final String APP_REGION_DATA = API + "/universal/region_street_data";

    /**
     * 户型列表
     */
    public static final String HOUSE_TYPE_LIST = API + "/house/house_layout_list";

    /**
     * 房源默认经纪人
     */
    public static final String HOUSE_DEFAULT_BROKER = API + "/house/house_default_broker";

    /**
     * @comments app index data
     */
    public static final String APP_INDEX_DATA = API + "/universal/app_index_data";

    /**
     * @comments owner center
     */
    public static final String APP_MINE_INFO = API + "/user/member_statistics";

    /**
     * @comments house comment
     */
    public static final String APP_HOUSE_COMMENT = API + "/house/comment";

    public static final String APP_IM_EMOTION = "/assets/addons/fastchat/emotion/emotion.json";

    /**
     * Already contains a query string, so any extra parameter must be appended with "&", not a
     * second "?".
     */
    public static final String APP_IM_COMMON_WORDS = "/addons/fastchat/index/common_words?modulename=api";
    /**
     * Same rule as the line above: SERVICE_URL + APP_IM_INITIALIZE ends in
     * "/addons/fastchat/index/initialize?modulename=api", and further parameters follow with "&".
     */
    public static final String APP_IM_INITIALIZE = "/addons/fastchat/index/initialize?modulename=api";
    /**
     * @comments listing all the comments
     */
    public static final String ALL_COMMENT_LIST = API + "/house/comment_list";

    /**
     * @comments answer question
     */
    public static final String ANSWER_QUESTION = API + "/question/publish_answer";

    /**
     * The article module has its own share_qrcode action (QRCODE_FOR_ARTICLE); the module segment
     * decides which kind of QR code is made.
     */
    public static final String QRCODE_FOR_HOUSE = API + "/house/share_qrcode";

    /**
     * @comments my house info
     */
    public static final String MY_HOUSE = API + "/house/my_house_list";

    /**
     * @comments my favorite info
     */
    public static final String MY_FAVORITE = API + "/house/my_collect_list";

    /**
     * Uses the house module's my_view_list action, which sits beside the my_house_list and
     * my_collect_list paths.
     */
    public static final String BROWSE_RECORD = API + "/house/my_view_list"; //我的房子浏览记录列表数据

    /**
     * @comments share qrcode for article
     */
    public static final String QRCODE_FOR_ARTICLE = API + "/article/share_qrcode";

    /**
     * @comments public customer
     */
    public static final String PUBLIC_CUSTOMER = API + "/appoint/appoint_log_list"; //机构报备公海池

    /**
     * @comments my customer
     */
    public static final String MY_CUSTOMER_LIST = API + "/appoint/my_user_list";//客户列表-我的客户
    /**
     * This group shares the "/api/appoint/" prefix and differs only in the action segment.
     */
    public static final String MY_CUSTOMER_DETAIL = API + "/appoint/my_user_detail";//我的客户详情数据
    public static final String UPDATE_LOG_LIST = API + "/appoint/follow_log_list";//跟进日志列表数据
    public static final String WRITE_UPDATE = API + "/appoint/create_follow_log";//发布跟进信息
    public static final String CHANGE_CUSTOMER_STATUS = API + "/appoint/change_appoint";//改变客户状态- 标记客户为跟进接口
    public static final String CUSTOMER_BASIC_INFO = API + "/appoint/statistics";//基础信息统计数据
    public static final String CUSTOMER_BROWSE_HOUSE = API + "/appoint/house_statistics_list";//浏览过的房子列表数据
    public static final String CUSTOMER_PRICE_ANALYSIS = API + "/appoint/price_statistics";//客户总价分析数据
    public static final String CUSTOMER_AREA_ANALYSIS = API + "/appoint/space_statistics";//客户面积分析数据
    public static final String CUSTOMER_HOUSE_ANALYSIS = API + "/appoint/view_statistics";//看房统计数据
    /**
     * Ends the group of appoint statistics endpoints: four statistics actions above it plus
     * statistics and house_statistics_list.
     */
    public static final String CUSTOMER_BROWSE_ROOM = API + "/appoint/room_statistics_data";//浏览过的户型列表数据

    /**
     * @comments service order
     */
    public static final String MY_SERVICE = API + "/appoint/my_appoint_log_list";

    /**
     * Holds the same "/api/house/my_collect_list" path as MY_FAVORITE.
     */
    public static final String COLLECT_LIST = API + "/house/my_collect_list";
    //观点文章列表-买房干货资讯列表
    public static final String ARTICLE = API + "/article/article_list";
    public static final String LIKE_COMMENT = API + "/house/like_comment"; //评论点赞-取消点赞接口

    /**
     * Belongs to the user module, like the broker list and detail endpoints further down.
     */
    public static final String MY_TEAM = API + "/user/my_team_list";

    //commission
    public static final String COMMISSION_DETAIL = API + "/money/money_log_list"; //获取金额明细
    /**
     * The money module holds both histories: money_log_list above and withdraw_log_list here.
     */
    public static final String COMMISSION_WIHTDRAW_DETAIL = API + "/money/withdraw_log_list"; //提现明细

    /**
     * Uses the same money module as the two log lists, with the withdraw action.
     */
    public static final String WITHDRAW_COMMISSION = API + "/money/withdraw"; //提交提现申请

    //settings change notification
    public static final String CHANGE_NOTIFICATION = API + "/user/msgopenstate"; //消息开关数据设置

    //feedback
    public static final String FEEDBACK = API + "/user/feedback"; //提交意见反馈
    /**
     * Resolves to the user module's index action, "/api/user/index".
     */
    public static final String USER_INFO = API + "/user/index";//获取用户信息-获取报备相关数据

    //presubscribe house
    public static final String SUBSCRIBE_CONSULTANT = API + "/house/create_appoint_log";//我要买/租房报备

    //consultant details
    public static final String CONSULTANT_LIST = API + "/user/broker_list";//房顾列表
    public static final String CONSULTANT_DETAILS = API + "/user/broker_detail";//房顾详情

    //customer review data
    public static final String COMMENT_LIST = API + "/house/my_comment_list";//我的评论列表

    //my questions
    public static final String MY_QUESTION_LIST = API + "/question/my_questions_list";

    //building info
    public static final String BUILDING_DYNAMIC_LIST = API + "/housetrends/house_trends_list";

    /**
     * Paired with BUILDING_DYNAMIC_LIST; both use the housetrends module.
     */
    public static final String APP_TRENDS_DETAILS = API + "/housetrends/house_trends_detail";

    //hot search key word
    public static final String HOT_SEARCH_KEY = API + "/universal/hot_search_data";
    /**
     * Another universal reference endpoint, next to the hot search data action.
     */
    public static final String ROOM_NUM = API + "/universal/search_roomnum_data";
    /**
     * Same "/api/article/article_list" path as ARTICLE.
     */
    public static final String BUILDING_INFO_LIST = API + "/article/article_list";

    //building details info
    public static final String BUILDING_DETAILS_INFO = API + "/house/house_building_info";//楼盘详情

    //building info CATEGORY
    public static final String BUILDING_INFO_CATEGORY = API + "/article/article_category_data";

    //building info DETAILS
    public static final String BUILDING_INFO_DETAILS = API + "/article/article_detail";
    /**
     * Same "/api/article/article_detail" path as BUILDING_INFO_DETAILS.
     */
    public static final String ARTICLE_DETAILS = API + "/article/article_detail";

    //comment info
    public static final String COMMENT_INFO = API + "/house/comment_info";

    //layout details info
    public static final String LAYOUT_INFO = API + "/house/house_layout_info";

    //layout list
    public static final String LAYOUT_LIST = API + "/house/house_layout_list";

    //region data
    public static final String REGION_DATA = API + "/universal/region_data";

    //messages
    public static final String EVERYDAY_PUSH_LIST = API + "/chat/message_list"; //消息列表
    /**
     * Same "/api/chat/message_list" path as EVERYDAY_PUSH_LIST.
     */
    public static final String SYSTEM_MESSAGE = API + "/chat/message_list"; //消息列表
    public static final String MESSAGE_DETAILS = API + "/chat/message_detail";  //消息详情
    // 用户收到的固定通知消息列表
    public static final String FIXED_MESSAGE_LIST = API + "/chat/msg_data";
    //收藏房源
    public static final String COLLECT = API + "/house/collect_house";

    //map data
    public static final String MAP_BUILDING_LIST = API + "/house/region_latlng_house_data";
    /**
     * Uses the house module's region_house_data action, while MAP_BUILDING_LIST above uses
     * region_latlng_house_data.
     */
    public static final String MAP_REGION_LIST = API + "/house/region_house_data";

    //buy ask encyclopedia list
    public static final String BUY_HOUSE_ENCYCLOPEDIA = API + "/article/service_list";

    //buy ask details
    public static final String BUY_ASK_DETAILS = API + "/question/question_detail";

    //buy ask publish
    public static final String SUBMIT_BUY_ASK = API + "/question/publish_question";

    //buy ask list
    public static final String BUY_ASK_LIST = API + "/question/questions_list";
    /**
     * The question module serves the tag data, likes on answers, question lists and details, and
     * publishing questions and answers.
     */
    public static final String BUY_ASK_CATEGORY = API + "/question/question_tags_data";
    public static final String BUY_ASK_PRAISE = API + "/question/like_answer";
    /**
     * Starts the score module group; every endpoint in it shares "/api/score/".
     */
    public static final String SCOREINDEX = API + "/score/index"; //获取信息

    public static final String SCORE_HISTORY = API + "/score/score_list"; //获取积分历史列表
    public static final String DO_TASK = API + "/score/dotask"; //点击完成，去完成
    public static final String SCORE_SIGN = API + "/score/sign"; //签到

    /**
     * Under the house module, with the create_special_log action.
     */
    public static final String RECEIVE_RETURN_CASH_COUPON = API + "/house/create_special_log"; //创建返现报备

    /**
     * Under the house module, with the free_car_num action.
     */
    public static final String FREE_CARD_NUM = API + "/house/free_car_num"; //领取试用次数卡
    /**
     * 奖品列表
     */
    public static final String Prize_List = API + "/score/prize_list";
}
