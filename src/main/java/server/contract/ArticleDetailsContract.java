/*
 * Declares the article-details pair: getArticleDetails(id) on the presenter requests one article,
 * and the view receives the result as an ArticleDetailsBean through setArticleDetails.
 */
package server.contract;

import com.example.ymt.bean.ArticleDetailsBean;

import server.BasePresenter;
import server.BaseView;

/**
 * 资讯详情 合约类
 */
public class ArticleDetailsContract {

    public interface View extends BaseView {

        /**
         * 请求到的资讯详情
         * @param articleDetailsBean 详情实体基
         */
        void setArticleDetails(ArticleDetailsBean articleDetailsBean);

    }

    public interface Presenter extends BasePresenter {

        /**
         * 请求资讯详情
         * @param id 资讯自增id
         */
        void getArticleDetails(int id);

    }

}
