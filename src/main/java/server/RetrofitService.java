/*
 * Describes the app's backend calls as annotated Retrofit interface methods, so a Retrofit
 * instance can generate an implementation whose results arrive as RxJava 2 Observables. Calling a
 * method sends nothing by itself; the HTTP request runs when the returned Observable is
 * subscribed, and runs again on each new subscription. Most calls go to paths on the configured
 * base host and return one of the app's wrapper types around the payload. A few GET calls reach
 * fixed outside hosts or a static file and return the bare payload type instead. The interface
 * holds no state of its own.
 */
package server;

import com.example.ymt.bean.AreaAnalysisBean;
import com.example.ymt.bean.ArticleDetailsBean;
import com.example.ymt.bean.BrowseRoomBean;
import com.example.ymt.bean.BuyHouseEncyclopedia;
import com.example.ymt.bean.ChatExpression;
import com.example.ymt.bean.Comment;
import com.example.ymt.bean.Commission;
import com.example.ymt.bean.CommissionWithdrawRecord;
import com.example.ymt.bean.CommonWords;
import com.example.ymt.bean.Config;
import com.example.ymt.bean.Customer;
import com.example.ymt.bean.CustomerBasicBean;
import com.example.ymt.bean.EverydayPushBean;
import com.example.ymt.bean.Favorite;
import com.example.ymt.bean.FixedMessageBean;
import com.example.ymt.bean.HotSearch;
import com.example.ymt.bean.HouseAnalysisBean;
import com.example.ymt.bean.MyHouse;
import com.example.ymt.bean.PriceAnalysisBean;
import com.example.ymt.bean.PrizeBean;
import com.example.ymt.bean.RoomNum;
import com.example.ymt.bean.SystemMessage;
import com.example.ymt.bean.TeamMember;
import com.example.ymt.entity.ScoreHistoreEntity;
import com.example.ymt.entity.ScoreIndexBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import server.entity.AdverMainEntity;
import server.entity.Article;
import server.entity.BannerBean;
import server.entity.BrowseRecord;
import server.entity.BuildingDetailsBean;
import server.entity.BuildingDynamicBean;
import server.entity.BuildingItemBean;
import server.entity.CheckVersionBean;
import server.entity.CityEntity;
import server.entity.CommentItemBean;
import server.entity.ConfigBean;
import server.entity.ConsultantDetailsBean;
import server.entity.CustomerUpdate;
import server.entity.DefaultBrokerBean;
import server.entity.HomeMainEntity;
import server.entity.HouseCategoryBean;
import server.entity.HouseDetailsBean;
import server.entity.HouseDetailsEntity;
import server.entity.HouseEntity;
import server.entity.HouseTypeBean;
import server.entity.InformationBean;
import server.entity.LayoutEntity;
import server.entity.LoginRequest;
import server.entity.MapBuildingBean;
import server.entity.MapRegionBean;
import server.entity.MineInfoEntity;
import server.entity.QQUserInfoBean;
import server.entity.QuestionBean;
import server.entity.QuestionDetailsBean;
import server.entity.RegionBean;
import server.entity.RentalDetail;
import server.entity.RentalEntity;
import server.entity.SearchDataBean;
import server.entity.Service;
import server.entity.SubwayBean;
import server.entity.UserInfoBean;
import server.entity.UserInfoEntity;
import server.entity.WxAuthBean;
import server.entity.WxUserInfo;
import server.entity.request.ArticleRequest;
import server.entity.request.ChangeCustomerStatusRequest;
import server.entity.request.CommentListRequest;
import server.entity.request.FeedbackRequest;
import server.entity.request.IdPageRequest;
import server.entity.request.IdRequest;
import server.entity.request.MyCustomerListRequest;
import server.entity.request.PageRequest;
import server.entity.request.QuestionReplyRequest;
import server.entity.request.WithdrawRequest;
import server.entity.request.WriteUpdateRequest;
import server.entity.response.CategoryBean;
import server.entity.response.PageResponse;

public interface RetrofitService {

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/api/sms/send")
    Observable<ResponseBean<Object>> sendSms(@FieldMap Map<String, Object> params);

    /**
     * 手机号登录
     */
    @POST("/api/user/mobilelogin")
    Observable<ResponseBean<UserInfoEntity>> mobileLogin(@Body LoginRequest loginRequest);

    /**
     * 退出登录
     */
    @POST("/api/user/logout")
    Observable<ResponseBean<Object>> loginOut();

    /**
     * 我的资料
     */
    @FormUrlEncoded
    @POST("/api/user/profile")
    Observable<ResponseBean<Object>> userProfile(@FieldMap Map<String, Object> params);

    /**
     * 上传图片
     */
    @Multipart
    @POST("/api/common/ossupload")
    Observable<ResponseBean<String>> uploadImage(@Part MultipartBody.Part file);

    /**
     * 微信/QQ登录
     */
    @POST("/api/user/wx_qq_login")
    Observable<ResponseBean<UserInfoEntity>> thirdLogin(@Body LoginRequest loginRequest);

    /**
     * 获取城市列表
     */
    @FormUrlEncoded
    @POST("/api/universal/city_data")
    Observable<ResponseBeans<CityEntity>> getCityData(@FieldMap Map<String, Object> params);

    /**
     * 根据城市获取区域
     */
    @POST("/api/universal/region_data")
    Observable<ResponseBean<List<CityEntity>>> getRegionByCityName(@Body Map<String, Object> params);

    /**
     * 获取楼盘列表
     */
    @FormUrlEncoded
    @POST("/api/house/house_list")
    Observable<ResponseBean<HouseEntity>> getHouseList(@FieldMap Map<String, Object> params);


    /**
     * Sends the PageRequest as the request body through the converter rather than as form fields.
     * The result is a PageResponse of MyHouse items inside the ResponseBean wrapper, so the paging
     * data sits in the payload instead of in a ResponsePageBean, as it does for form-based list
     * calls such as getHomeBuildingList. Each subscription issues one request for the page that
     * the given PageRequest carries.
     */
    @POST("/api/house/my_house_list")
    Observable<ResponseBean<PageResponse<MyHouse>>> getMyHouseList(@Body PageRequest request);

    /**
     * A POST with no body parameter and no form annotation, so Retrofit sends an empty request
     * body and the server has to work out the answer from the request itself. The payload is a
     * boxed Integer, which can be null, so callers should check it before unboxing it into an int.
     */
    @POST("/api/house/free_car_num")
    Observable<ResponseBean<Integer>> getPrivateCarNum();

    /**
     * 我的关注列表
     *
     * @param request 添加分页请求参数
     */
    @POST("/api/house/my_collect_list")
    Observable<ResponseBean<PageResponse<Favorite>>> getMyFavorite(@Body PageRequest request);

    /**
     * 我的收藏列表
     */
    @FormUrlEncoded
    @POST("/api/house/my_collect_list")
    Observable<ResponseBean<MineInfoEntity>> getCollectList(@FieldMap Map<String, Object> params);

    /**
     * 浏览记录列表
     *
     * @param request 添加分页请求参数
     */
    @POST("/api/house/my_view_list")
    Observable<ResponseBean<PageResponse<BrowseRecord>>> getBrowseRecord(@Body PageRequest request);

    /**
     * 我的团队
     *
     * @param request 添加分页请求参数
     */
    @POST("/api/user/my_team_list")
    Observable<ResponseBean<PageResponse<TeamMember>>> getMyTeamList(@Body PageRequest request);

    /**
     * 公用客户
     *
     * @param request 添加分页请求参数
     */
    @POST("/api/appoint/appoint_log_list")
    Observable<ResponseBean<PageResponse<Customer>>> getPublicCustomer(@Body PageRequest request);

    /**
     * 我的客户列表
     */
    @POST("/api/appoint/my_user_list")
    Observable<ResponseBean<PageResponse<Customer>>> getMyCustomerList(@Body MyCustomerListRequest request);

    /**
     * 我的客户详情
     */
    @POST("/api/appoint/my_user_detail")
    Observable<ResponseBean<Customer>> getMyCustomerDetail(@Body IdRequest request);

    /**
     * 修改客户状态
     */
    @POST("/api/appoint/change_appoint")
    Observable<ResponseBean> changeCustomerStatus(@Body ChangeCustomerStatusRequest request);

    /**
     * 我的帖子列表
     *
     * @param request 添加分页请求参数
     */
    @POST("/api/house/my_comment_list")
    Observable<ResponseBean<PageResponse<Comment>>> getCommentList(@Body CommentListRequest request);

    @POST("/api/house/comment_info")
    Observable<ResponseBean<Map<String, Integer>>> getCommentInfo(@Body Map<String, Object> params);

    /**
     * 获取佣金详情
     */
    @POST("/api/money/money_log_list")
    Observable<ResponseBean<PageResponse<Commission>>> getCommissionDetail(@Body PageRequest request);

    /**
     * 获取佣金提现记录
     */
    @POST("/api/money/withdraw_log_list")
    Observable<ResponseBean<PageResponse<CommissionWithdrawRecord>>> getCommissionWithdrawDetail(@Body PageRequest request);

    /**
     * 获取我的服务（跟进日志列表）
     */
    @POST("/api/appoint/my_appoint_log_list")
    Observable<ResponseBean<PageResponse<Service>>> getMyService(@Body PageRequest request);

    /**
     * 编写跟进日志
     */
    @POST("/api/appoint/create_follow_log")
    Observable<ResponseBean> writeUpdate(@Body WriteUpdateRequest request);

    /**
     * 获取会员统计
     */
    @POST("/api/user/member_statistics")
    Observable<ResponseBean<MineInfoEntity>> getMineInfo();

    /**
     * 房源详情
     */
    @FormUrlEncoded
    @POST("/api/house/house_detail")
    Observable<ResponseBean<HouseDetailsEntity>> getHouseDetails(@FieldMap Map<String, Object> params);

    /**
     * 楼盘动态详情活动
     */
    @FormUrlEncoded
    @POST("/api/housetrends/house_trends_detail")
    Observable<ResponseBean<Object>> getHouseTrendsDetails(@FieldMap Map<String, Object> params);

    /**
     * APP首页 楼盘列表
     */
    @FormUrlEncoded
    @POST("/api/house/house_list")
    Observable<ResponsePageBean<List<BuildingItemBean>>> getHomeBuildingList(@FieldMap Map<String, Object> params);

    /**
     * 轮播图
     */
    @FormUrlEncoded
    @POST("/api/universal/advert_data")
    Observable<ResponseBean<List<BannerBean>>> getBuildingInfoBanner(@FieldMap Map<String, Object> params);

    /**
     * 楼盘资讯分类
     */
    @FormUrlEncoded
    @POST("/api/article/article_category_data")
    Observable<ResponseBean<List<CategoryBean>>> getBuildingInfoCategory(@FieldMap Map<String, Object> params);

    /**
     * 根据楼盘Id获取楼盘信息
     */
    @FormUrlEncoded
    @POST("/api/house/house_building_info")
    Observable<ResponseBean<BuildingDetailsBean>> getBuildingDetailsInfo(@FieldMap Map<String, Object> params);

    /**
     * 楼盘动态 - 列表
     */
    @FormUrlEncoded
    @POST("/api/housetrends/house_trends_list")
    Observable<ResponsePageBean<List<BuildingDynamicBean>>> getBuildingDynamicList(@FieldMap Map<String, Object> params);

    /**
     * 楼盘资讯列表
     */
    @FormUrlEncoded
    @POST("/api/article/article_list")
    Observable<ResponsePageBean<List<InformationBean>>> getBuildingInfoList(@FieldMap Map<String, Object> params);

    /**
     * 楼盘资讯详情
     */
    @FormUrlEncoded
    @POST("/api/article/article_detail")
    Observable<ResponseBean<InformationBean>> getBuildingInfoDetails(@FieldMap Map<String, Object> params);

    /**
     * 文章详情
     */
    @FormUrlEncoded
    @POST("/api/article/article_detail")
    Observable<ResponseBean<ArticleDetailsBean>> getArticleDetails(@FieldMap Map<String, Object> params);

    /**
     * 预约经纪人
     */
    @FormUrlEncoded
    @POST("/api/house/create_appoint_log")
    Observable<ResponseBean<Void>> subscribeConsultant(@FieldMap Map<String, Object> params);

    /**
     * 提交楼盘评论
     */
    @FormUrlEncoded
    @POST("/api/house/comment")
    Observable<ResponseBean<Object>> houseComment(@FieldMap Map<String, Object> params);

    @GET("/api/score/prize_list")
    Observable<ResponsePageBean<List<PrizeBean>>> getPrizeList(@Query("reward_type") String reward_type, @Query("page") String page);


    /**
     * 收藏
     */
    @POST("/api/house/collect_house")
    Observable<ResponseBean> collect(@Body Map<String, Object> params);

    //用户点赞
    @POST("/api/house/like_comment")
    Observable<ResponseBean> likeComment(@Body IdRequest request);

    //帮助与反馈
    @POST("/api/user/feedback")
    Observable<ResponseBean> feedback(@Body FeedbackRequest request);

    //消息免打扰
    @POST("/api/user/msgopenstate")
    Observable<ResponseBean> changeNotification(@Body Map<String, Object> params);

    /**
     * 获取固定消息列表
     */
    @FormUrlEncoded
    @POST("/api/chat/msg_data")
    Observable<ResponseBean<List<FixedMessageBean>>> getFixedMessageList(@FieldMap Map<String, Object> params);

    /**
     * 更多户型列表
     */
    @FormUrlEncoded
    @POST("/api/house/house_layout_list")
    Observable<ResponseBean<HouseDetailsBean>> getTypeList(@FieldMap Map<String, Object> params);

    /**
     * 户型列表（分页）
     */
    @FormUrlEncoded
    @POST("/api/house/house_layout_list")
    Observable<ResponsePageBean<List<HouseTypeBean>>> getHouseTypeList(@FieldMap Map<String, Object> params);

    /**
     * 接口：户型详情
     */
    @FormUrlEncoded
    @POST("/api/house/house_layout_detail")
    Observable<ResponseBean<LayoutEntity>> getLayoutDetails(@FieldMap Map<String, Object> params);

    /**
     * 获取区域列表
     */
    @FormUrlEncoded
    @POST("/api/universal/region_street_data")
    Observable<ResponseBeans<RegionBean>> getRegionData(@FieldMap Map<String, Object> params);

    /**
     * 获取搜索条件
     */
    @FormUrlEncoded
    @POST("/api/universal/search_field_data")
    Observable<ResponseBean<SearchDataBean>> getSearchData(@FieldMap Map<String, Object> params);

    /**
     * Uses the same form style and the same SearchDataBean result as getSearchData but posts to
     * search_field_data2. The two server paths therefore share one response type, and a change to
     * that bean has to fit what both paths return. The form map is sent unchanged either way, so
     * callers choose the endpoint only by choosing the method.
     */
    @FormUrlEncoded
    @POST("/api/universal/search_field_data2")
    Observable<ResponseBean<SearchDataBean>> getSearchData2(@FieldMap Map<String, Object> params);

    /**
     * 获取地铁线路
     */
    @FormUrlEncoded
    @POST("/api/universal/subways_data")
    Observable<ResponseBeans<SubwayBean>> getSubwayData(@FieldMap Map<String, Object> params);

    /**
     * 获取楼盘评论
     */
    @FormUrlEncoded
    @POST("/api/house/comment_list")
    Observable<ResponsePageBean<List<HouseDetailsEntity.UserCommentInfoBean.CommentDataBean>>> getHouseCommentList(@FieldMap Map<String, Object> params);

    /**
     * 楼盘信息
     */
    @FormUrlEncoded
    @POST("/api/house/house_layout_info")
    Observable<ResponseBeans<HouseCategoryBean>> getHouseType(@FieldMap Map<String, Object> params);

    /**
     * 地图找房 楼盘点标
     */
    @FormUrlEncoded
    @POST("/api/house/region_latlng_house_data")
    Observable<ResponseBean<List<MapBuildingBean>>> getMapBuildingList(@FieldMap Map<String, Object> params);

    /**
     * 地图找房 区域点标
     */
    @FormUrlEncoded
    @POST("/api/house/region_house_data")
    Observable<ResponseBean<List<MapRegionBean>>> getMapRegionList(@FieldMap Map<String, Object> params);

    /**
     * 租房-接口：详情
     */
    @FormUrlEncoded
    @POST("/api/rental/house_detail")
    Observable<ResponseBean<RentalDetail>> getRentalDetail(@FieldMap Map<String, Object> params);

    /**
     * 租房-房源列表
     */
    @FormUrlEncoded
    @POST("/api/rental/house_list")
    Observable<ResponseBean<RentalEntity>> getRentalList(@FieldMap Map<String, Object> params);

    /**
     * 查询app系统消息列表
     */
    @POST("/api/chat/message_list")
    Observable<ResponseBean<PageResponse<SystemMessage>>> getSystemMessage(@Body PageRequest request);

    /**
     * 系统消息详情
     */
    @FormUrlEncoded
    @POST("/api/chat/message_detail")
    Observable<ResponseBean<SystemMessage>> getSystemMessageDetails(@Field("id") int id);

    //检查更新
    @FormUrlEncoded
    @POST("/api/common/check_version")
    Observable<ResponseBean<CheckVersionBean>> checkVersion(@Field("version") String version);


    /**
     * 经纪人列表
     */
    @FormUrlEncoded
    @POST("/api/user/broker_list")
    Observable<ResponsePageBean<List<UserInfoBean>>> getConsultantList(@FieldMap Map<String, Object> params);

    /**
     * 经纪人详情
     */
    @FormUrlEncoded
    @POST("/api/user/broker_detail")
    Observable<ResponseBean<ConsultantDetailsBean>> getConsultantDetails(@FieldMap Map<String, Object> params);

    /**
     * 获取广告位
     */
    @FormUrlEncoded
    @POST("/api/universal/advert_data")
    Observable<ResponseBean<AdverMainEntity>> getAdvertData(@FieldMap Map<String, Object> params);

    /**
     * 获取初始化参数
     */
    @FormUrlEncoded
    @POST("/api/common/init_config")
    Observable<ResponseBean<ConfigBean>> getInitConfig(@FieldMap Map<String, Object> params);

    /**
     * 获取首页数据
     */
    @FormUrlEncoded
    @POST("/api/universal/app_index_data")
    Observable<ResponseBean<HomeMainEntity>> getAppIndexData(@FieldMap Map<String, Object> params);

    /**
     * A GET with no parameters and an untyped Object payload, so anything read from the payload
     * beyond the wrapper needs a cast. Because the Observable is cold, every subscription sends
     * another GET to this path, and so does a retry operator or a second subscriber. If the
     * request should happen once, subscribe once or share the Observable.
     */
    @GET("/api/score/sign")
    Observable<ResponseBean<Object>> doSign();

    /**
     * 完成积分任务
     */
    @GET("/api/score/dotask")
    Observable<ResponseBean<Object>> doTask(@Query("task_id") String task_id);

    /**
     * The page goes in the query string as a String, so page "3" produces
     * /api/score/score_list?page=3, and a null page leaves the parameter out entirely. The list of
     * ScoreHistoreEntity arrives in a ResponsePageBean, the same wrapper that the form-based list
     * calls use, even though this call is a GET.
     */
    @GET("/api/score/score_list")
    Observable<ResponsePageBean<List<ScoreHistoreEntity>>> getScoreHistory(@Query("page") String page);

    /**
     * A GET with neither query parameters nor a body, so the ScoreIndexBean depends only on what
     * the server reads from the request itself. Each subscription issues a fresh GET, so a screen
     * that wants the same data again has to keep the earlier result itself.
     */
    @GET("/api/score/index")
    Observable<ResponseBean<ScoreIndexBean>> getScoreIndex();


    /**
     * 买卖问答列表
     */
    @FormUrlEncoded
    @POST("/api/question/questions_list")
    Observable<ResponsePageBean<List<QuestionBean>>> getBuyAskList(@FieldMap Map<String, Object> params);

    /**
     * 获取买卖问答分类
     */
    @POST("/api/question/question_tags_data")
    Observable<ResponseBean<List<CategoryBean>>> getBuyAskCategory();

    /**
     * 买卖问答详情
     */
    @FormUrlEncoded
    @POST("/api/question/question_detail")
    Observable<ResponseBean<QuestionDetailsBean>> getBuyAskDetails(@FieldMap Map<String, Object> params);

    /**
     * 发布提交问题咨询
     */
    @FormUrlEncoded
    @POST("/api/question/publish_question")
    Observable<ResponseBean<Void>> submitBuyAsk(@FieldMap Map<String, Object> params);

    /**
     * 给问题点赞
     */
    @FormUrlEncoded
    @POST("/api/question/like_answer")
    Observable<ResponseBean<Void>> praiseBuyAsk(@FieldMap Map<String, Object> params);

    /**
     * 微信 获取 ==AccessToken==
     * grant_type	authorization_code	是	填写为authorization_code
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WxAuthBean> getWxAccessToken(@Query("appid") String appid, @Query("secret") String secret,
                                            @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * 微信 获取 用户信息 ==openid==
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WxUserInfo> getWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);

    /**
     * QQ 获取 用户信息 ==openid==
     */
    @GET("https://graph.qq.com/user/get_user_info")
    Observable<QQUserInfoBean> getQQUserInfo(@Query("access_token") String access_token,
                                             @Query("oauth_consumer_key") String oauth_consumer_key, @Query("openid") String openid);

    /**
     * 获取初始化配置
     */
    @POST("/api/common/init_config")
    Observable<ResponseBean<Config>> initConfig();

    /**
     * 登出
     */
    @POST("/api/user/logout")
    Observable<ResponseBean> logOut();

    /**
     * 获取房源分享二维码
     */
    @POST("/api/house/share_qrcode")
    Observable<ResponseBean<String>> getQRCodeForHouse(@Body IdRequest request);

    /**
     * 返现卷领取接口
     */
    @FormUrlEncoded
    @POST("/api/house/create_special_log")
    Observable<ResponseBean<Void>> receiveReturnCashCoupon(@FieldMap Map<String, Object> params);

    /**
     * 文章列表接口
     */
    @POST("/api/article/article_list")
    Observable<ResponseBean<PageResponse<Article>>> getArticleList(@Body ArticleRequest request);

    /**
     * 提现申请
     */
    @POST("/api/money/withdraw")
    Observable<ResponseBean> withdrawCommission(@Body WithdrawRequest request);

    /**
     * Takes the same IdRequest body and returns the same String payload as getQRCodeForHouse, but
     * posts under the article path. One request type serves both calls, and the id it carries goes
     * to whichever path the chosen method names.
     */
    @POST("/api/article/share_qrcode")
    Observable<ResponseBean<String>> getQRCodeForArticle(@Body IdRequest request);

    @GET("/addons/fastchat/index/common_words?modulename=api")
    Observable<ResponseBean<List<CommonWords>>> getCommonWords();

    /**
     * Fetches a static JSON file rather than an API endpoint, so it returns the list directly with
     * no ResponseBean wrapper. The file body has to parse as a list of ChatExpression; a parse or
     * network failure reaches subscribers as onError instead of as a wrapped error.
     */
    @GET("/assets/addons/fastchat/emotion/emotion.json")
    Observable<List<ChatExpression>> getExpression();

    /**
     * 职业问答列表
     *
     * @param page 请求第几页的问题
     * @param type 问题类型
     */
    @FormUrlEncoded
    @POST("/api/question/my_questions_list")
    Observable<ResponseBean<PageResponse<com.example.ymt.entity.QuestionBean>>> getQuestionList(@Field("page") int page, @Field("type") int type);

    /**
     * 提交回复
     */
    @POST("/api/question/publish_answer")
    Observable<ResponseBean> replyQuestion(@Body QuestionReplyRequest request);

    /**
     * 热门搜索关键词
     */
    @POST("/api/universal/hot_search_data")
    Observable<ResponseBean<List<HotSearch>>> getHotSearchKey(@Body Map<String, Object> params);

    /**
     * 房间号
     */
    @POST("/api/universal/search_roomnum_data")
    Observable<ResponseBean<List<RoomNum>>> getRoomNumber();

    @POST("/api/house/house_default_broker")
    @FormUrlEncoded
    Observable<ResponseBean<DefaultBrokerBean>> getHouseDefaultBroker(@Field("id") int id);

    /**
     * 楼盘留言列表
     */
    @FormUrlEncoded
    @POST("/api/house/comment_list")
    Observable<ResponsePageBean<List<CommentItemBean>>> getAllCommentList(@FieldMap Map<String, Object> params);

    /**
     * 获取跟进日志列表
     */
    @POST("/api/appoint/follow_log_list")
    Observable<ResponseBean<PageResponse<CustomerUpdate>>> getUpdateLogList(@Body IdPageRequest pageRequest);

    /**
     * 绑定微信和QQ
     */
    @FormUrlEncoded
    @POST("/api/user/bind_wxqq")
    Observable<ResponseBean<Void>> bindWxQQ(@Field("unionid") String unionid, @Field("app_openid") String app_openid, @Field("qq_openid") String qq_openid);

    /**
     * 获取用户信息
     */
    @POST("/api/user/index")
    Observable<ResponseBean<UserInfoBean>> getUserInfo();


    /**
     * 获得客户面积分析
     */
    @FormUrlEncoded
    @POST("/api/appoint/space_statistics")
    Observable<ResponseBean<AreaAnalysisBean>> getCustomerAreaAnalysis(@FieldMap Map<String, Object> params);

    /**
     * 获得客户基本信息
     */
    @FormUrlEncoded
    @POST("/api/appoint/statistics")
    Observable<ResponseBean<CustomerBasicBean>> getCustomerBasicInfo(@FieldMap Map<String, Object> params);
    /**
     * 获得客户浏览的房源（带喜爱度）
     */
    @FormUrlEncoded
    @POST("/api/appoint/house_statistics_list")
    Observable<ResponsePageBean<List<BuildingItemBean>>> getCustomerBrowseHouse(@FieldMap Map<String, Object> params);

    /**
     * 获得看过的房间
     * @param params
     */
    @FormUrlEncoded
    @POST("/api/appoint/room_statistics_data")
    Observable<ResponseBean<List<BrowseRoomBean>>> getCustomerBrowseRoom(@FieldMap Map<String, Object> params);
    /**
     * 获得客户看房分析
     */
    @FormUrlEncoded
    @POST("/api/appoint/view_statistics")
    Observable<ResponseBean<HouseAnalysisBean>> getCustomerHouseAnalysis(@FieldMap Map<String, Object> params);


    /**
     * 获得客户经济预算分析
     */

    @FormUrlEncoded
    @POST("/api/appoint/price_statistics")
    Observable<ResponseBean<PriceAnalysisBean>> getCustomerPriceAnalysis(@FieldMap Map<String, Object> params);

    /**
     * 获取每日推送列表
     */
    @FormUrlEncoded
    @POST("/api/chat/message_list")
    Observable<ResponsePageBean<List<EverydayPushBean>>> getEverydayPushList(@FieldMap Map<String, Object> params);

    /**
     * 买房百科列表
     */
    @POST("/api/article/service_list")
    Observable<ResponseBean<List<BuyHouseEncyclopedia>>> getEncyclopediaOfHouseBuying();
}
