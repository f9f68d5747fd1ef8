package server.contract;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.UserInfoBean;

/**
 * consultant列表 合约类
 */
public class ConsultantListContract {

    /**
     * The page number and noMore flag come back with the data, so the view can decide whether to
     * request more.
     */
    public interface View extends BaseView {

        /**
         * set consultant列表数据
         *
         * @param data   consultant列表数据
         * @param page   页码
         * @param noMore 是否没有更多数据
         */
        void setConsultantList(List<UserInfoBean> data, int page, boolean noMore);
    }

    /**
     * city and page are the only inputs; the caller does not set page length.
     */
    public interface Presenter extends BasePresenter {

        /**
         * consultant列表数据网络请求
         *
         * @param city 城市
         * @param page 当前页码
         */
        void getConsultantList(String city, int page);
    }


}
