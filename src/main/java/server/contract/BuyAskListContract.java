package server.contract;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.QuestionBean;

/**
 * 问答列表 合约类
 */
public class BuyAskListContract {

    /**
     * praiseSuccess carries no question id, so the view must track which list item it praised.
     */
    public interface View extends BaseView {

        /**
         * set列表数据
         *
         * @param list        列表集合
         * @param currentPage 当前页码
         * @param noMore      是否没有更多数据
         */
        void setQuestionList(List<QuestionBean> list, int currentPage, boolean noMore);

        /**
         * 点赞成功
         */
        void praiseSuccess();
    }

    /**
     * keyword is a search argument beyond the paging parameters; the caller does not set page
     * length.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 请求回答列表数据
         *
         * @param page       分页参数 当前页码
         * @param categoryId 列表对应数据的分类数据id
         * @param isPic      sent as is_has_image
         */
        void getQuestionList(int page, int categoryId, int isPic, String keyword);


        /**
         * 点赞和取消点赞
         *
         * @param id 问题id
         */
        void doPraise(int id);
    }

}
