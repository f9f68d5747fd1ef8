package server.contract;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.CommentItemBean;

/**
 * 楼盘解读列表 合约类
 */
public class BuildingInterpretListContract {

    /**
     * noMore reports that no further pages exist after currentPage.
     */
    public interface View extends BaseView {

        /**
         * 请求到的楼盘解读列表数据
         * @param comments 列表数据集合
         * @param currentPage 当前页
         * @param noMore 是否没有更多数据
         */
        void setInterpretList(List<CommentItemBean> comments, int currentPage, boolean noMore);

    }

    /**
     * Paged by broker user id and page only; page size is not a parameter here.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 获取楼盘解读列表数据
         * @param brokerUserId consultant id
         * @param page 分页参数  当前页码
         */
        void getInterpretList(int brokerUserId, int page);

    }

}
