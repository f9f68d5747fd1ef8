/*
 * Declares the consultant-details pair: getDetailsInfo(id) requests one consultant by id, and the
 * result arrives in the view as a ConsultantDetailsBean through setDetailsInfo.
 */
package server.contract;

import server.BasePresenter;
import server.BaseView;
import server.entity.ConsultantDetailsBean;

/**
 * consultant详情 合约类
 */
public class ConsultantDetailsContract {

    public interface View extends BaseView {

        /**
         * consultant详情数据
         * @param consultantDetailsBean consultant详情数据实体
         */
        void setDetailsInfo(ConsultantDetailsBean consultantDetailsBean);

    }

    public interface Presenter extends BasePresenter {

        /**
         * consultant详情数据网络请求
         * @param id consultant id
         */
        void getDetailsInfo(int id);

    }

}
