package server.contract;

import com.example.ymt.bean.FixedMessageBean;

import java.util.List;

import server.BasePresenter;
import server.BaseView;

/**
 * 消息中心 合约类
 */
public class MessageContract {

    public interface View extends BaseView {

        /**
         * 消息中心相关数据
         */
        void setFixedMessageList(List<FixedMessageBean> fixedMessageBeans);

    }

    /**
     * city is a String here, while message details are requested by an int id.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 获取消息中心请求数据
         */
        void getFixedMessageList(String city);

    }

}
