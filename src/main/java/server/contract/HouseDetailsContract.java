package server.contract;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import server.BasePresenter;
import server.BaseView;
import server.entity.HouseDetailsEntity;

public class HouseDetailsContract {

    public interface HouseDetailsView extends BaseView {
        /**
         * 获取详情数据
         */
        void getDetailsSuccess(HouseDetailsEntity houseDetailsEntity);

        /**
         * 多少人预约
         */
        void setHowManyReserved(int result);

        /**
         * 收藏楼盘
         */
        void collectSuccess();

        /**
         * 领取返现红包成功回调
         *
         * @param newlyReceived true when received now, false when the coupon is already held
         */
        void receiveCouponSuccess(boolean newlyReceived);

        /**
         * 订阅
         */
        void subscribeSuccess();


        /**
         * total is the server's full comment count, while list holds at most the first 3
         * comments.
         */
        void setCommentList(List<HouseDetailsEntity.UserCommentInfoBean.CommentDataBean> list, int total);
    }

    /**
     * likeComment, downloadImage and getQRCodeForHouse return MutableLiveData, so their results
     * are observed later rather than read at once. The other requests report through
     * HouseDetailsView callbacks. getHouseDetails takes a raw parameter map.
     */
    public interface HouseDetailsPresenter extends BasePresenter {
        void getHouseDetails(Map<String, Object> map);

        /**
         * 点赞
         */
        MutableLiveData<Boolean> likeComment(int commentId);

        /**
         * 获取预约人的数量
         */
        void getHomManyReserved();

        /**
         * 收藏
         *
         * @param houseId id
         */
        void collectHouse(int houseId);

        /**
         * 领取返现红包
         */
        void receiveReturnCashCoupon(int houseId, String mobile);


        /**
         * 订阅楼盘
         *
         * @param type          数据对应的类型
         * @param subscribeType sent as subscribe_type
         * @param houseId       楼盘id, left out when 0 or less
         * @param brokerUserId  consultant id, left out when 0 or less
         */
        void subscribe(int type, int subscribeType, int houseId, int brokerUserId);


        /**
         * @param id 楼盘详情id
         */
        void getCommentList(int id);

        /**
         * save图片
         *
         * @param url
         */
        MutableLiveData<Bitmap> downloadImage(String url);

        /**
         * 二维码
         *
         * @param id 楼盘id
         * @return 二维码
         */
        MutableLiveData<String> getQRCodeForHouse(int id);

    }
}
