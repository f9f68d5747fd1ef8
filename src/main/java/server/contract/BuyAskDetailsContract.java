package server.contract;

import server.BasePresenter;
import server.BaseView;
import server.entity.QuestionDetailsBean;

/**
 * 问答详情 合约类
 */
public class BuyAskDetailsContract {

    /**
     * praiseSuccess carries no state, so the view cannot tell from it whether a praise was added
     * or removed.
     */
    public interface View extends BaseView{

        /**
         * 设置详情数据
         * @param entity 详情数据实体
         */
        void setAskDetails(QuestionDetailsBean entity);

        /**
         * 点赞成功
         */
        void praiseSuccess();
    }

    /**
     * doPraise toggles praise on the same question id used by getAskDetails.
     */
    public interface Presenter extends BasePresenter{

        /**
         * 获取 ask 详情
         * @param id 问题id
         */
        void getAskDetails(int id);


        /**
         * 点赞和取消点赞
         * @param id 问题id
         */
        void doPraise(int id);
    }




}
