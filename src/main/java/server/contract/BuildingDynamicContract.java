package server.contract;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.BuildingDynamicBean;

/**
 * 楼盘动态 合约类
 */
public class BuildingDynamicContract  {
    /**
     * subscribeSuccess gives back the mobile number and house id, so the view can report which
     * subscription succeeded.
     */
    public interface View extends BaseView {
        /**
         * set楼盘数据
         *
         * @param buildingList 楼盘数据集合
         * @param page         分页参数 当前页码
         * @param noMore       是否没有更多数据
         */
        void setBuildingList(List<BuildingDynamicBean> buildingList, int page, boolean noMore);

        /**
         * 订阅成功
         *
         * @param mobile  手机号
         * @param houseId 楼盘id
         */
        void subscribeSuccess(String mobile, int houseId);
    }

    /**
     * downloadImage and getQRCodeForHouse return MutableLiveData, so their results arrive later
     * through an observer, not as an immediate value. getBuildingList is paged by page.
     */
    public interface Presenter extends BasePresenter {
        /**
         * 获取楼盘列表
         *
         * @param city 城市
         * @param page 分页参数 当前页码
         */
        void getBuildingList(String city, int page);

        /**
         * 订阅
         *
         * @param type          订阅类型
         * @param subscribeType sent as subscribe_type
         * @param houseId       楼盘id
         * @param brokerUserId  consultant id
         * @param mobile        手机号
         */
        void subscribeConsultant(int type, int subscribeType, int houseId,int brokerUserId,
                                 String mobile);


        /**
         * 下载图片
         *
         * @param url
         */
        MutableLiveData<Bitmap> downloadImage(String url);

        /**
         * 生成二维码
         *
         * @param houseId 楼号id
         */
        MutableLiveData<String> getQRCodeForHouse(int houseId);

    }
}
