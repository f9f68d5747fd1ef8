package server.contract;

import com.example.ymt.bean.EverydayPushBean;

import java.util.List;

import server.BasePresenter;
import server.BaseView;

/**
 * 每日推荐合约
 */
public class EverydayPushContract {

    /**
     *
     * 页面方法
     */
    public interface View extends BaseView {
        /**
         * 设置数据
         * @param list
         * @param page
         * @param noMore
         */
        void setPushList(List<EverydayPushBean> list,int page,boolean noMore);
    }

    /**
     * 业务方法
     */
    public interface Presenter extends BasePresenter {
        /**
         * 获取数据
         * @param page
         */
        void getPushList(int page);
    }
}
