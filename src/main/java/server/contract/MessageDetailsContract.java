/*
 * Declares the message-details pair: getMessageDetails requests one message by its int id, and the
 * view receives it as a SystemMessage through setMessageDetails.
 */
package server.contract;

import com.example.ymt.bean.SystemMessage;

import server.BasePresenter;
import server.BaseView;

/**
 * 消息中心详情 合约类
 */
public class MessageDetailsContract {

    public interface View extends BaseView {

        /**
         * 请求的详情数据
         * @param systemMessage 详情实体类
         */
        void setMessageDetails(SystemMessage systemMessage);

    }

    public interface Presenter extends BasePresenter {

        /**
         * 请求消息详情数据
         * @param id 消息id
         */
        void getMessageDetails(int id);

    }

}
