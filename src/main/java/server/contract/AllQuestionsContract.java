/*
 * Pairs a view and presenter for the all-questions screen: the presenter's getCategory fetches
 * question categories, and the list reaches the view through setCategory.
 */
package server.contract;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.CategoryBean;

/**
 * 全部提问  合约类
 */
public class AllQuestionsContract {

    public interface View extends BaseView {

        /**
         * set全部问题相关分类数据
         * @param data 问题对应的分类集合
         */
        void setCategory(List<CategoryBean> data);

    }

    public interface Presenter extends BasePresenter {

        /**
         * 获取相关问题分类数据
         */
        void getCategory();

    }

}
