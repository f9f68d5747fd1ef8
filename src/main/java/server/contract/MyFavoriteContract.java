/*
 * Favorites are paged into setList, with isRefresh marking a fresh load; cancelFavorite takes a
 * house id, a house layout id and a type, and cancelSuccess carries no data.
 */
package server.contract;

import com.example.ymt.bean.Favorite;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.PageResponse;

/**
 * 我的收藏
 */
public class MyFavoriteContract {
    public interface View extends BaseView{
        void setList(PageResponse<Favorite> data,boolean isRefresh);
        void cancelSuccess();
    }

    public interface Presenter extends BasePresenter{
        void loadFavorites(boolean isRefresh);

        /**
         * 取消收藏
         */
        void cancelFavorite(int houseId,int houseLayoutId,int type);
    }
}
