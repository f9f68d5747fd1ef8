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
     * current picks the page and size sets how many items that page asks for.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 获取问题列表数据
         * @param id 问题对应的分类id
         * @param current 当前页
         * @param size 当前页请求的数据长度
         */
        void getQuestionList(int id,int current,int size,int model,int sort);

    }

}
