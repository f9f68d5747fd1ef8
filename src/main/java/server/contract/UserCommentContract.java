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
        void getInterpretList(boolean isRefresh, int type, int teamId, int teamType);

        void getCommentInfo(MutableLiveData<Map<String, Integer>> result, int num);
    }

    public interface View extends BaseView {
        void setList(ResponsePageBean.PageData<List<CommentItemBean>> pageData, boolean isRefresh);
    }
}
