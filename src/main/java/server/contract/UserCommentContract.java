/*
 * Comment contract with two paths. getInterpretList loads pages filtered by house, comment type
 * and search type, and delivers them to setList as ResponsePageBean page data. getCommentInfo
 * fills a caller-supplied MutableLiveData map of string to integer for one house.
 */
package server.contract;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import server.BasePresenter;
import server.BaseView;
import server.ResponsePageBean;
import server.entity.CommentItemBean;

public class UserCommentContract {
    public interface Presenter extends BasePresenter {
        void getInterpretList(boolean isRefresh, int houseId, int commentType, int searchType);

        void getCommentInfo(MutableLiveData<Map<String, Integer>> data, int houseId);
    }

    public interface View extends BaseView {
        void setList(ResponsePageBean.PageData<List<CommentItemBean>> pageData, boolean isRefresh);
    }
}
