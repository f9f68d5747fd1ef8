package server.contract;

import androidx.lifecycle.MutableLiveData;

import server.BasePresenter;
import server.BaseView;
import server.entity.InformationBean;

/**
 * 资讯详情 合约类
 */
public class InformationDetailsContract {

    public interface View extends BaseView {

        /**
         * 返回的详情数据
         * @param informationBean 详情数据实体
         */
        void setInfoDetails(InformationBean informationBean);

        /**
         * Takes only the mobile number, unlike the BuildingDynamicContract version that also takes
         * a house id.
         */
        void subscribeSuccess(String mobile);
    }

    /**
     * getQRCodeForArticle takes an article id; the string comes back through MutableLiveData.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 请求资讯详情数据
         * @param id 资讯id
         */
        void getInfoDetails(int id);


        /**
         * 订阅楼盘
         *
         * @param type          数据对应的类型
         * @param subscribeType sent as subscribe_type
         * @param houseId       楼盘id
         * @param brokerId      consultant id
         * @param mobile        手机号
         */
        void subscribeConsultant(int type, int subscribeType, int houseId,int brokerId,
                                 String mobile);


        /**
         * 生成二维码
         * @param id 资讯id
         * @return 二维码字符串
         */
        MutableLiveData<String> getQRCodeForArticle(int id);
    }

}
