package server.contract;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.QuestionBean;

/**
 * 问题列表 合约类
 */
public class AllQuestionsListContract {

    /**
     * The page number and noMore flag come back with the list, so the view knows which page it
     * holds and whether more exist.
     */
    public interface View extends BaseView {

        /**
         * get列表数据
         * @param questionLists  数据集合
         * @param currentPage  当前页 页码
         * @param noMore  是否没有更多数据
         */
        void setQuestionList(List<QuestionBean> questionLists,int currentPage, boolean noMore);

    }

    /**
     * page picks the page; the other arguments filter the questions.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 获取问题列表数据
         * @param page 当前页
         * @param tagsId 问题对应的分类id
         * @param isHasImage sent as is_has_image
         */
        void getQuestionList(int page,int tagsId,int isHasImage,int houseId,int brokerUserId);

    }

}
