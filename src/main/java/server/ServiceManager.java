/*
 * Gives the app one object through which it makes its server calls, by wrapping a single service
 * fetched from RetrofitHelper when the object is built. Each public method hands its arguments
 * unchanged to the service method of the same or near name and returns that method's Observable as
 * is, with no validation, caching, threading or error handling added here. The only state is the
 * service reference and the Context, both set in the constructor, so construction is the only
 * ordering the class needs. Results come in several wrapper shapes (ResponseBean, ResponseBeans,
 * ResponsePageBean around a List, ResponseBean around a PageResponse), and a few come back as bare
 * beans or lists, so each caller must unwrap to match the method it uses.
 */
package server;

import android.content.Context;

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
import com.example.ymt.entity.QuestionBean;
import com.example.ymt.entity.ScoreIndexBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;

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

/**
 * description：服务管理类
 */
public class ServiceManager {

    /**
     * Set once in the constructor and never reassigned in this class; every public method forwards
     * to it, so what a call does depends only on the service RetrofitHelper returned at
     * construction.
     */
    private RetrofitService mRetrofitService;
    /**
     * Holds the Context given to the constructor; the same object is also passed to
     * RetrofitHelper.getInstance when the service is fetched.
     */
    private Context context;

    /**
     * The service is fetched eagerly here rather than on each call, so an exception from
     * RetrofitHelper.getInstance or getService is thrown while the manager is being built, not on
     * its first request.
     */
    public ServiceManager(Context context) {
        this.context = context;
        // getService is called only this once and its result is kept in the field, so later
        // changes made through RetrofitHelper do not reach this instance.
        mRetrofitService = RetrofitHelper.getInstance(context).getService();
    }

    /**
     * 获取首页信息列表
     */
    public Observable<ResponseBean<HomeMainEntity>> getAppIndexData(Map<String, Object> paramsMap) {
        // The caller's map is the whole request: no defaults such as a page or city are added
        // here, so a key the caller leaves out reaches the service missing.
        return mRetrofitService.getAppIndexData(paramsMap);
    }

    /**
     * Unlike getHomeBuildingList below, the result is one HouseEntity in a plain ResponseBean
     * rather than a page envelope, so any paging has to be read from inside HouseEntity.
     */
    public Observable<ResponseBean<HouseEntity>> getHouseList(Map<String, Object> paramsMap) {
        return mRetrofitService.getHouseList(paramsMap);
    }

    /**
     * 获取楼盘列表
     */
    public Observable<ResponsePageBean<List<BuildingItemBean>>> getHomeBuildingList(Map<String, Object> paramsMap) {
        // ResponsePageBean wraps a List, so callers take the rows from its list. The same envelope
        // is used by the building info, buy ask, dynamic, consultant, comment, house type, prize,
        // push and customer browse house list calls.
        return mRetrofitService.getHomeBuildingList(paramsMap);
    }

    /**
     * The payload is typed Object, so none of its fields can be read without a cast; success has
     * to be judged from the ResponseBean itself.
     */
    public Observable<ResponseBean<Object>> sendSms(Map<String, Object> paramsMap) {
        return mRetrofitService.sendSms(paramsMap);
    }

    /**
     * mobileLogin and thirdLogin return the same UserInfoEntity envelope, so one handler can
     * process either result; the LoginRequest is passed on with no field set or checked here.
     */
    public Observable<ResponseBean<UserInfoEntity>> mobileLogin(@Body LoginRequest request) {
        return mRetrofitService.mobileLogin(request);
    }

    /**
     * Takes the same LoginRequest type as mobileLogin but reaches a separate service method; which
     * fields must be filled is decided by the caller and the service, not by this class.
     */
    public Observable<ResponseBean<UserInfoEntity>> thirdLogin(LoginRequest request) {
        return mRetrofitService.thirdLogin(request);
    }

    /**
     * Returns WxAuthBean directly with no ResponseBean around it, so there is no envelope status
     * to check; all four strings go out exactly as given, in this order.
     */
    public Observable<WxAuthBean> getWxAccessToken(String appId, String secret, String code, String grantType) {
        return mRetrofitService.getWxAccessToken(appId, secret, code, grantType);
    }

    /**
     * Also returns the bean unwrapped. The two strings are forwarded as accessToken then openId,
     * and this class keeps no token between calls, so each call must be handed one.
     */
    public Observable<WxUserInfo> getWxUserInfo(String accessToken, String openId) {
        return mRetrofitService.getWxUserInfo(accessToken, openId);
    }

    /**
     * ResponseBean<Void> can only carry null as its payload, since Void has no instances, so only
     * the envelope tells the outcome. The three ids are forwarded without any null or empty check.
     */
    public Observable<ResponseBean<Void>> bindWxQQ(String unionId, String appOpenId, String qqOpenId) {
        return mRetrofitService.bindWxQQ(unionId, appOpenId, qqOpenId);
    }

    /**
     * Unwrapped like the WeChat calls; the three values are forwarded in the same order as the
     * parameters, keeping their snake_case names.
     */
    public Observable<QQUserInfoBean> getQQUserInfo(String access_token, String oauth_consumer_key, String openid) {
        return mRetrofitService.getQQUserInfo(access_token, oauth_consumer_key, openid);
    }

    /**
     * The map goes out unchanged and the result is a single AdverMainEntity, not a list.
     */
    public Observable<ResponseBean<AdverMainEntity>> getAdvertData(Map<String, Object> paramsMap) {
        return mRetrofitService.getAdvertData(paramsMap);
    }

    public Observable<ResponseBean<HouseDetailsEntity>> getHouseDetails(Map<String, Object> paramsMap) {
        return mRetrofitService.getHouseDetails(paramsMap);
    }

    /**
     * Unlike getHouseDetails just above, the payload here is untyped Object, so a caller must cast
     * or convert it before reading any field.
     */
    public Observable<ResponseBean<Object>> getHouseTrendsDetails(Map<String, Object> paramsMap) {
        return mRetrofitService.getHouseTrendsDetails(paramsMap);
    }

    public Observable<ResponseBean<LayoutEntity>> getLayoutDetails(Map<String, Object> paramsMap) {
        return mRetrofitService.getLayoutDetails(paramsMap);
    }

    public Observable<ResponseBean<SearchDataBean>> getSearchData(Map<String, Object> paramsMap) {
        return mRetrofitService.getSearchData(paramsMap);
    }

    /**
     * 获取搜索基础数据
     * @param paramsMap
     * @return
     */
    public Observable<ResponseBean<SearchDataBean>> getSearchData2(Map<String, Object> paramsMap) {
        // getSearchData and getSearchData2 return the same SearchDataBean type but reach different
        // service methods; which map keys each needs is not checked here.
        return mRetrofitService.getSearchData2(paramsMap);
    }

    /**
     * 获取区域
     * @param paramsMap
     * @return
     */
    public Observable<ResponseBeans<RegionBean>> getRegionData(Map<String, Object> paramsMap) {
        // ResponseBeans rather than ResponseBean: this, the subway, house category and city calls
        // use that envelope, while getRegionByCityName further down wraps a List in a
        // ResponseBean, so the two region results are unpacked differently.
        return mRetrofitService.getRegionData(paramsMap);
    }

    /**
     * 获取地铁
     * @param paramsMap
     * @return
     */
    public Observable<ResponseBeans<SubwayBean>> getSubwayData(Map<String, Object> paramsMap) {
        return mRetrofitService.getSubwayData(paramsMap);
    }

    /**
     * 分类数据
     * @param paramsMap
     * @return
     */
    public Observable<ResponseBeans<HouseCategoryBean>> getHouseType(Map<String, Object> paramsMap) {
        // The method is named getHouseType but returns HouseCategoryBean items, while
        // getHouseTypeList further down returns HouseTypeBean; the two calls yield different
        // types.
        return mRetrofitService.getHouseType(paramsMap);
    }

    /**
     * 房源列表
     *
     * @param paramsMap
     * @return
     */
    public Observable<ResponseBean<HouseDetailsBean>> getTypeList(Map<String, Object> paramsMap) {
        // Returns one HouseDetailsBean in a plain ResponseBean, not a page envelope, so any list
        // must be read from inside that bean.
        return mRetrofitService.getTypeList(paramsMap);
    }

    /**
     * 房源评论
     *
     * @param paramsMap
     * @return
     */
    public Observable<ResponseBean<Object>> houseComment(Map<String, Object> paramsMap) {
        // The payload is Object, so the outcome of posting has to be read from the envelope rather
        // than from typed data.
        return mRetrofitService.houseComment(paramsMap);
    }

    /**
     * 通过房源ID获取房源详情
     */
    public Observable<ResponseBean<RentalDetail>> getRentalDetail(Map<String, Object> param) {
        // The id travels inside the map rather than as its own argument, so a map without it is
        // still forwarded.
        return mRetrofitService.getRentalDetail(param);
    }

    /**
     * 收藏
     *
     * @param param
     * @return
     */
    public Observable<ResponseBean> collect(Map<String, Object> param) {
        // Raw ResponseBean with no type argument, so any payload comes back unchecked as Object;
        // likeComment, logOut, writeUpdate, changeCustomerStatus, replyQuestion, feedback,
        // changeNotification and withdrawCommission return the same raw type.
        return mRetrofitService.collect(param);
    }

    /**
     * Both QR calls take an IdRequest and return a String payload; which kind of item the id
     * refers to is told apart only by which of the two methods is called.
     */
    public Observable<ResponseBean<String>> getQRCodeForArticle(IdRequest request) {
        return mRetrofitService.getQRCodeForArticle(request);
    }

    /**
     * 获取房源二维码信息
     */
    public Observable<ResponseBean<String>> getQRCodeForHouse(IdRequest request) {
        return mRetrofitService.getQRCodeForHouse(request);
    }

    /**
     * 给评论点赞
     *
     * @param param
     * @return
     */
    public Observable<ResponseBean> likeComment(IdRequest param) {
        // Uses an IdRequest, whereas praiseBuyAsk below takes a map, so callers build the two like
        // actions differently.
        return mRetrofitService.likeComment(param);
    }

    /**
     * 获取房源列表 异步
     *
     * @param paramsMap
     * @return
     */
    public Observable<ResponseBean<RentalEntity>> getRentalList(Map<String, Object> paramsMap) {
        return mRetrofitService.getRentalList(paramsMap);
    }

    public Observable<ResponseBeans<CityEntity>> getCityData(Map<String, Object> paramsMap) {
        return mRetrofitService.getCityData(paramsMap);
    }

    /**
     * 获取我的信息
     *
     * @return
     */
    public Observable<ResponseBean<MineInfoEntity>> getMineInfo() {
        // No argument names a user and no user id is passed from here, so whose info comes back is
        // not decided in this class.
        return mRetrofitService.getMineInfo();
    }

    public Observable<ResponseBean> logOut() {
        // Two sign-out calls exist: this one returns a raw ResponseBean, while loginOut in the
        // points section returns ResponseBean<Object>, and each forwards to its own service
        // method.
        return mRetrofitService.logOut();
    }

    /**
     * 客户管理列表
     *
     * @param request
     * @return
     */
    public Observable<ResponseBean<PageResponse<Customer>>> getMyCustomerList(MyCustomerListRequest request) {
        // Paged through a request object and PageResponse; the page number lives inside the
        // request, not in a separate argument.
        return mRetrofitService.getMyCustomerList(request);
    }

    /**
     * 客户管理详情
     *
     * @param request
     * @return
     */

    public Observable<ResponseBean<Customer>> getMyCustomerDetail(IdRequest request) {
        // Returns the same Customer type that the customer list pages hold, so a list row and a
        // detail result share one class.
        return mRetrofitService.getMyCustomerDetail(request);
    }

    public Observable<ResponseBean<Config>> initConfig() {
        // Takes no arguments and returns Config, unlike getInitConfig further down, which takes a
        // map and returns ConfigBean; the two reach different service methods.
        return mRetrofitService.initConfig();
    }

    /**
     * 客户管理-写跟进
     *
     * @param request
     * @return
     */
    public Observable<ResponseBean> writeUpdate(WriteUpdateRequest request) {
        return mRetrofitService.writeUpdate(request);
    }

    /**
     * 客户管理-更新记录
     *
     * @param request
     * @return
     */
    public Observable<ResponseBean<PageResponse<CustomerUpdate>>> getUpdateLogList(
            IdPageRequest request) {
        // IdPageRequest pairs an id with paging, so one call returns one page of entries for one
        // id.
        return mRetrofitService.getUpdateLogList(request);
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public Observable<ResponseBean<UserInfoBean>> getUserInfo() {
        // Returns UserInfoBean, the same item type that getConsultantList pages over, while the
        // login calls return UserInfoEntity; these are distinct types.
        return mRetrofitService.getUserInfo();
    }

    /**
     * 我的佣金明细
     *
     * @return
     */
    public Observable<ResponseBean<PageResponse<Commission>>> getCommissionDetail(
            PageRequest request) {
        return mRetrofitService.getCommissionDetail(request);
    }

    /**
     * 我的提现明细
     *
     * @param request
     * @return
     */
    public Observable<ResponseBean<PageResponse<CommissionWithdrawRecord>>> getCommissionWithdrawDetail(
            PageRequest request) {
        // Commission entries and withdrawal records come from two separate paged calls, each with
        // its own PageRequest, so showing both needs two requests.
        return mRetrofitService.getCommissionWithdrawDetail(request);
    }

    /**
     * 公海客户列表
     */
    public Observable<ResponseBean<PageResponse<Customer>>> getPublicCustomer(PageRequest request) {
        // Same Customer page type as getMyCustomerList, but only a plain PageRequest is sent, not
        // a MyCustomerListRequest.
        return mRetrofitService.getPublicCustomer(request);
    }

    /**
     * 客户管理-更改客户状态
     *
     * @param request
     * @return
     */
    public Observable<ResponseBean> changeCustomerStatus(ChangeCustomerStatusRequest request) {
        // Whatever ChangeCustomerStatusRequest holds is sent as is; no check on the new status
        // happens here.
        return mRetrofitService.changeCustomerStatus(request);
    }

    /**
     * 问题答复
     *
     * @param request
     * @return
     */
    public Observable<ResponseBean> replyQuestion(QuestionReplyRequest request) {
        return mRetrofitService.replyQuestion(request);
    }

    /**
     * 帮助与反馈
     *
     * @param request
     * @return
     */
    public Observable<ResponseBean> feedback(FeedbackRequest request) {
        return mRetrofitService.feedback(request);
    }

    /**
     * 我的设置切换
     *
     * @param param
     * @return
     */
    public Observable<ResponseBean> changeNotification(Map<String, Object> param) {
        // Unlike the request-object writes around it, this one sends a map, so the setting and its
        // value are whatever keys the caller adds.
        return mRetrofitService.changeNotification(param);
    }

    /**
     * 获取我的私房车数量
     *
     * @return
     */
    public Observable<ResponseBean<Integer>> getPrivateCarNum() {
        // The count arrives boxed as Integer; if the envelope carries null, unboxing it into an
        // int on the caller side throws a NullPointerException.
        return mRetrofitService.getPrivateCarNum();
    }

    /**
     * 获取我的房源列表
     *
     * @return
     */
    public Observable<ResponseBean<PageResponse<MyHouse>>> getMyHouseList(PageRequest request) {
        return mRetrofitService.getMyHouseList(request);
    }

    /**
     * 获取我的问答列表
     *
     * @param page 页码
     * @param type 问题类型
     * @return
     */
    public Observable<ResponseBean<PageResponse<QuestionBean>>> getQuestionList(int page, int type) {
        // This returns com.example.ymt.entity.QuestionBean, the imported one, not
        // server.entity.QuestionBean as getBuyAskList does. Both values are passed through
        // unchecked, so 0 or a negative value goes to the service as given.
        return mRetrofitService.getQuestionList(page, type);
    }

    /**
     * 提交提现申请
     *
     * @param request
     * @return
     */
    public Observable<ResponseBean> withdrawCommission(WithdrawRequest request) {
        // Whatever WithdrawRequest holds is forwarded unchanged, with no balance or range check in
        // this method; the raw ResponseBean means success is read from the envelope.
        return mRetrofitService.withdrawCommission(request);
    }

    /**
     * 系统消息
     *
     * @param request
     * @return
     */
    public Observable<ResponseBean<PageResponse<SystemMessage>>> getSystemMessage(PageRequest request) {
        return mRetrofitService.getSystemMessage(request);
    }

    /**
     * 获取系统消息详情
     *
     * @return
     */
    public Observable<ResponseBean<SystemMessage>> getSystemMessageDetails(int id) {
        // The only argument sent is id. Nothing else identifies which message's details are
        // returned.
        return mRetrofitService.getSystemMessageDetails(id);
    }

    /**
     * 获取我的收藏
     *
     * @param request
     * @return
     */
    public Observable<ResponseBean<PageResponse<Favorite>>> getMyFavorite(PageRequest request) {
        return mRetrofitService.getMyFavorite(request);
    }

    /**
     * 我的团队
     *
     * @param request
     * @return
     */
    public Observable<ResponseBean<PageResponse<TeamMember>>> getMyTeamList(PageRequest request) {
        return mRetrofitService.getMyTeamList(request);
    }

    /**
     * 获取房源评论
     *
     * @param request
     * @return
     */
    public Observable<ResponseBean<PageResponse<Comment>>> getCommentList(CommentListRequest request) {
        // One of three comment list calls: this one returns PageResponse<Comment>, while
        // getAllCommentList and getHouseCommentList use ResponsePageBean with other item types.
        return mRetrofitService.getCommentList(request);
    }

    /**
     * 获取文章列表
     */
    public Observable<ResponseBean<PageResponse<Article>>> getArticleList(ArticleRequest request) {
        return mRetrofitService.getArticleList(request);
    }

    /**
     * 获取我的服务
     */
    public Observable<ResponseBean<PageResponse<Service>>> getMyService(PageRequest request) {
        return mRetrofitService.getMyService(request);
    }

    /**
     * 获取软件浏览记录
     */
    public Observable<ResponseBean<PageResponse<BrowseRecord>>> getBrowseRecord(PageRequest request) {
        // The list methods from getMyFavorite through here each take a request object and return a
        // PageResponse inside ResponseBean.
        return mRetrofitService.getBrowseRecord(request);
    }
    /***********************************楼盘资讯***********************************************/

    /**
     * 获取楼盘资讯Banner列表
     *
     * @param params 页面类型
     */
    public Observable<ResponseBean<List<BannerBean>>> getBuildingInfoBanner(Map<String, Object> params) {
        // Banners come back as a plain List in ResponseBean with no paging envelope; an empty list
        // is passed on as is.
        return mRetrofitService.getBuildingInfoBanner(params);
    }

    /**
     * 获取楼盘资讯热搜关键字
     */
    public Observable<ResponseBean<List<HotSearch>>> getHotSearchKey(Map<String, Object> paramsMap) {
        return mRetrofitService.getHotSearchKey(paramsMap);
    }

    /**
     * 获取楼盘分类
     */
    public Observable<ResponseBean<List<CategoryBean>>> getBuildingInfoCategory(Map<String, Object> paramsMap) {
        // Returns the same CategoryBean type as getBuyAskCategory, but through a map and a
        // different service method.
        return mRetrofitService.getBuildingInfoCategory(paramsMap);
    }

    /**
     * 根据城市获取行政区列表
     */
    public Observable<ResponseBean<List<CityEntity>>> getRegionByCityName(Map<String, Object> params) {
        // Returns CityEntity items, the same type getCityData returns, but as ResponseBean around
        // a List rather than ResponseBeans.
        return mRetrofitService.getRegionByCityName(params);
    }

    /**
     * 获取房间数
     *
     * @return
     */
    public Observable<ResponseBean<List<RoomNum>>> getRoomNumber() {
        // Takes no arguments, so the room options returned cannot be narrowed by anything the
        // caller passes.
        return mRetrofitService.getRoomNumber();
    }

    /**
     * 获取评论统计信息
     */
    public Observable<ResponseBean<Map<String, Integer>>> getCommentInfo(Map<String, Object> paramsMap) {
        // Counts come back as a map keyed by string; a key the server leaves out makes get return
        // null, and unboxing that null into an int throws.
        return mRetrofitService.getCommentInfo(paramsMap);
    }

    /**
     * 获取楼盘资讯列表
     */
    public Observable<ResponsePageBean<List<InformationBean>>> getBuildingInfoList(Map<String, Object> paramsMap) {
        return mRetrofitService.getBuildingInfoList(paramsMap);
    }

    /**
     * 获取楼盘资讯详情
     */
    public Observable<ResponseBean<InformationBean>> getBuildingInfoDetails(Map<String, Object> paramsMap) {
        // Details reuse the InformationBean type of the list rows, so one item class serves both
        // the list and the detail result.
        return mRetrofitService.getBuildingInfoDetails(paramsMap);
    }

    /***********************************买房问***********************************************/

    /**
     * 获取买房问分类
     *
     * @return
     */
    public Observable<ResponseBean<List<CategoryBean>>> getBuyAskCategory() {
        // Takes no arguments and returns the same CategoryBean type as getBuildingInfoCategory,
        // but from a separate service method.
        return mRetrofitService.getBuyAskCategory();
    }

    /**
     * 获取买房攻略
     */
    public Observable<ResponseBean<List<BuyHouseEncyclopedia>>> getEncyclopediaOfHouseBuying() {
        return mRetrofitService.getEncyclopediaOfHouseBuying();
    }

    /**
     * 获取买房问列表
     */
    public Observable<ResponsePageBean<List<server.entity.QuestionBean>>> getBuyAskList(Map<String, Object> paramsMap) {
        return mRetrofitService.getBuyAskList(paramsMap);
    }

    /**
     * 获取买房问详情
     */
    public Observable<ResponseBean<QuestionDetailsBean>> getBuyAskDetails(Map<String, Object> paramsMap) {
        return mRetrofitService.getBuyAskDetails(paramsMap);
    }

    /**
     * 点赞楼盘问
     */
    public Observable<ResponseBean<Void>> praiseBuyAsk(Map<String, Object> paramsMap) {
        // Void payload: the result holds no data, only the envelope, the same as submitBuyAsk,
        // subscribeConsultant, bindWxQQ and receiveReturnCashCoupon.
        return mRetrofitService.praiseBuyAsk(paramsMap);
    }

    /**
     * 提交买房问
     */
    public Observable<ResponseBean<Void>> submitBuyAsk(Map<String, Object> paramsMap) {
        return mRetrofitService.submitBuyAsk(paramsMap);
    }

    /***********************************楼盘动态***********************************************/
    public Observable<ResponsePageBean<List<BuildingDynamicBean>>> getBuildingDynamicList(Map<String, Object> paramsMap) {
        // Uses the ResponsePageBean list envelope; paging keys, if any, go in the map alongside
        // the filters.
        return mRetrofitService.getBuildingDynamicList(paramsMap);
    }
    /***********************************楼盘顾问***********************************************/

    /**
     * 获取楼盘顾问列表
     */
    public Observable<ResponsePageBean<List<UserInfoBean>>> getConsultantList(Map<String, Object> paramsMap) {
        // Rows are UserInfoBean, while getConsultantDetails returns ConsultantDetailsBean, so list
        // rows and detail results differ in type.
        return mRetrofitService.getConsultantList(paramsMap);
    }

    /**
     * 获取楼盘顾问详情
     */
    public Observable<ResponseBean<ConsultantDetailsBean>> getConsultantDetails(Map<String, Object> paramsMap) {
        return mRetrofitService.getConsultantDetails(paramsMap);
    }

    /**
     * 订阅顾问
     */
    public Observable<ResponseBean<Void>> subscribeConsultant(Map<String, Object> paramsMap) {
        return mRetrofitService.subscribeConsultant(paramsMap);
    }

    /**************************************地图找房*****************************************/

    /**
     * 获取地图找房区域列表
     */
    public Observable<ResponseBean<List<MapRegionBean>>> getMapRegionList(Map<String, Object> paramsMap) {
        // Region and building markers come from two separate calls with the same map in, List out
        // shape; nothing in this class combines them.
        return mRetrofitService.getMapRegionList(paramsMap);
    }

    /**
     * 获取地图找房楼盘列表
     */
    public Observable<ResponseBean<List<MapBuildingBean>>> getMapBuildingList(Map<String, Object> paramsMap) {
        return mRetrofitService.getMapBuildingList(paramsMap);
    }

    /***************************评论***********************************/

    /**
     * 获取全部楼盘评论列表
     */
    public Observable<ResponsePageBean<List<CommentItemBean>>> getAllCommentList(Map<String, Object> paramsMap) {
        return mRetrofitService.getAllCommentList(paramsMap);
    }

    /**
     * 查询房源下的列表
     */
    public Observable<ResponsePageBean<List<HouseDetailsEntity.UserCommentInfoBean.CommentDataBean>>> getHouseCommentList(Map<String, Object> paramsMap) {
        // Rows use the nested CommentDataBean type from HouseDetailsEntity, so these rows share
        // their class with the comments held inside a house detail result.
        return mRetrofitService.getHouseCommentList(paramsMap);
    }

    /************************* 楼盘详情 ****************************/
    public Observable<ResponseBean<DefaultBrokerBean>> getHouseDefaultBroker(int houseId) {
        // The id is a plain int argument rather than a map entry, and it is forwarded without a
        // range check.
        return mRetrofitService.getHouseDefaultBroker(houseId);
    }

    public Observable<ResponseBean<BuildingDetailsBean>> getBuildingDetailsInfo(Map<String, Object> paramsMap) {
        return mRetrofitService.getBuildingDetailsInfo(paramsMap);
    }

    /**
     * 根据楼盘id 和 户型 查询户型下的
     * @param paramsMap
     * @return
     */
    public Observable<ResponsePageBean<List<HouseTypeBean>>> getHouseTypeList(Map<String, Object> paramsMap) {
        return mRetrofitService.getHouseTypeList(paramsMap);
    }
/***********************************楼盘详情********************************************/

    /**
     * 初始化配置
     */
    public Observable<ResponseBean<ConfigBean>> getInitConfig(Map<String,Object> paramsMap) {
        return mRetrofitService.getInitConfig(paramsMap);
    }

    /************************************声信部分接口***************************************************/

    /**
     * 常用词列表
     */
    public Observable<ResponseBean<List<CommonWords>>> getCommonWords() {
        return mRetrofitService.getCommonWords();
    }

    /**
     * 获取表情列表
     */
    public Observable<List<ChatExpression>> getExpression() {
        // The only call here whose result is a bare List with no envelope, so there is no status
        // field for a caller to check.
        return mRetrofitService.getExpression();
    }

    /************************************声信部分接口***************************************************/

    /************************************积分部分***********************************************************/

    public Observable<ResponseBean<ScoreIndexBean>> getScoreIndex(){
        return mRetrofitService.getScoreIndex();
    }

    public Observable<ResponseBean<Object>> doSign(){
        // No argument identifies a day or user; the Object payload must be cast by the caller
        // before it can be read.
        return mRetrofitService.doSign();
    }

    public Observable<ResponseBean<String>> upLoadImage(MultipartBody.Part file){
        // Spelled upLoadImage here but forwards to uploadImage; the caller must build the
        // MultipartBody.Part, since no file reading or wrapping happens in this method, and the
        // payload comes back as a String.
        return mRetrofitService.uploadImage(file);
    }

    public Observable<ResponseBean<Object>> doTask(String taskType){
        // taskType is a free string; no set of allowed values is enforced in this method.
        return mRetrofitService.doTask(taskType);
    }

    //个人信息补全
    public Observable<ResponseBean<Object>> userProfile(Map<String,Object> paramsMap){
        // The profile fields are whatever keys the caller puts in the map; the Object payload
        // gives nothing typed back.
        return mRetrofitService.userProfile(paramsMap);
    }

    //退出登录
    public Observable<ResponseBean<Object>> loginOut(){
        return mRetrofitService.loginOut();
    }

    //获取随机奖品信息
    public Observable<ResponsePageBean<List<PrizeBean>>> getPrizeList(String rewardType,String page){
        // Both values are strings here, unlike the int pair in getQuestionList. A caller must
        // convert, for example passing "1" rather than 1 for the page. No parsing or range check
        // happens in this method.
        return mRetrofitService.getPrizeList(rewardType,page);
    }

    /************************************积分部分***********************************************************/


    /************************************声信ALL***********************************************************/

    /**
     * 固定消息列表
     */
    public Observable<ResponseBean<List<FixedMessageBean>>> getFixedMessageList(Map<String, Object> paramsMap) {
        // Returned as a plain List in ResponseBean, with no paging, unlike getEverydayPushList
        // just below.
        return mRetrofitService.getFixedMessageList(paramsMap);
    }

    /**
     * 每日推送列表
     */
    public Observable<ResponsePageBean<List<EverydayPushBean>>> getEverydayPushList(Map<String, Object> paramsMap) {
        return mRetrofitService.getEverydayPushList(paramsMap);
    }

    /**
     * 文章详情
     */
    public Observable<ResponseBean<ArticleDetailsBean>> getArticleDetails( Map<String, Object> paramsMap) {
        // Takes a map, whereas getArticleList uses an ArticleRequest, so list and detail requests
        // are built differently by callers.
        return mRetrofitService.getArticleDetails(paramsMap);
    }

    /************************************声信ALL***********************************************************/

    /**********************************客户追踪********************************************************/

    /**
     * 获取客户基本信息
     */
    public Observable<ResponseBean<CustomerBasicBean>> getCustomerBasicInfo(Map<String, Object> paramsMap) {
        return mRetrofitService.getCustomerBasicInfo(paramsMap);
    }

    /**
     * 获取客户浏览楼盘记录
     */
    public Observable<ResponsePageBean<List<BuildingItemBean>>> getCustomerBrowseHouse(Map<String, Object> paramsMap) {
        return mRetrofitService.getCustomerBrowseHouse(paramsMap);
    }

    /**
     * 获取客户浏览户型记录
     */
    public Observable<ResponseBean<List<BrowseRoomBean>>> getCustomerBrowseRoom(Map<String, Object> paramsMap) {
        return mRetrofitService.getCustomerBrowseRoom(paramsMap);
    }

    /**
     * 获取客户房源分析
     */
    public Observable<ResponseBean<HouseAnalysisBean>> getCustomerHouseAnalysis(Map<String, Object> paramsMap) {
        // The house, price and area analysis calls each take a map and return one bean; they are
        // independent requests, so showing all three sends three calls.
        return mRetrofitService.getCustomerHouseAnalysis(paramsMap);
    }

    /**
     * 获取客户价格分析
     */
    public Observable<ResponseBean<PriceAnalysisBean>> getCustomerPriceAnalysis(Map<String, Object> paramsMap) {
        return mRetrofitService.getCustomerPriceAnalysis(paramsMap);
    }

    /**
     * 获取客户面积分析
     */
    public Observable<ResponseBean<AreaAnalysisBean>> getCustomerAreaAnalysis(Map<String, Object> paramsMap) {
        return mRetrofitService.getCustomerAreaAnalysis(paramsMap);
    }

    /**
     * 领取返现券
     */
    public Observable<ResponseBean<Void>> receiveReturnCashCoupon(Map<String, Object> paramsMap) {
        // Void payload, so the envelope alone shows whether the coupon was received.
        return mRetrofitService.receiveReturnCashCoupon(paramsMap);
    }
    /**                            客户追踪功能 end                                   **/

    /**
     * 检查版本
     */
    public Observable<ResponseBean<CheckVersionBean>> checkVersion(String version) {
        // The version string is sent as given; any comparison happens outside this method, and the
        // CheckVersionBean result is passed back unchanged.
        return mRetrofitService.checkVersion(version);
    }


}
