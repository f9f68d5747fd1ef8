package server.contract;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import server.BasePresenter;
import server.BaseView;
import server.entity.LayoutEntity;

public class HouseLayoutContract {
    /**
     * Data requests report success, failed and error separately; subscribeSuccess has no
     * arguments.
     */
    public interface HouseLayoutView extends BaseView{
        void getDataSuccess(LayoutEntity data);
        void getDataFailed(String result);
        void getDataError(String error);

        /**
         * 预约成功回调
         */
        void subscribeSuccess();
    }

    /**
     * collect has no View callback here, and downloadImage returns its bitmap through
     * MutableLiveData to be observed later.
     */
    public interface HouseLayoutPresenter extends BasePresenter{
        void getLayoutData(Map<String,Object> map);

        /**
         * 订阅楼盘
         *
         * @param type          数据对应的类型
         * @param subscribeType sent as subscribe_type
         * @param houseId       楼盘id, left out when 0 or less
         * @param brokerId      consultant id, left out when 0 or less
         */
        void subscribe(int type, int subscribeType, int houseId, int brokerId);

        /**
         * @param id 户型id
         */
        void collect(int id);

        /**
         * save图片
         *
         * @param url
         */
        MutableLiveData<Bitmap> downloadImage(String url);
    }
}
