package server.contract;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.InformationBean;

/**
 * 楼盘资讯 list 合约类
 */
public class BuildingInformationListContract {

    /**
     * The page number and noMore flag come back with the list, so the view knows which page it
     * holds and whether to offer more.
     */
    public interface View extends BaseView{

        /**
         * 显示资讯列表数据
         * @param informationBeans 列表数据集合
         * @param currentPage 当前页  页码
         * @param noMore 是否没有更多资讯数据
         */
        void setInfoList(List<InformationBean> informationBeans, int currentPage, boolean noMore);

    }

    /**
     * getQRCodeForArticle returns its string through MutableLiveData; observe it instead of
     * reading a value right after the call.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 请求资讯列表数据
         * @param classify 资讯类型
         * @param articleCategoryId 分类数据id
         * @param page 当前页请求页码
         */
        void getInfoList(int classify,int articleCategoryId,int page);

        /**
         * 获取二维码字符串
         * @param id 资讯id
         * @return 二维码字符串
         */
        MutableLiveData<String> getQRCodeForArticle(int id);

    }

}
