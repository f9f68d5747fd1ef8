/*
 * Declares the house-comment pair: images are uploaded from ImageEntity items and the comment is
 * posted from a parameter map, each outcome reported through success, failure and error callbacks.
 */
package server.contract;

import com.example.ymt.bean.ImageEntity;

import java.util.List;
import java.util.Map;

import server.BasePresenter;
import server.BaseView;

public class HouseCommentContract {
    public interface HouseCommentView extends BaseView {
        /**
         * 评论接口请求成功
         */
        void onCommentSuccess();

        void onCommentFailed(String result);

        void onCommentError(String error);

        /**
         * 照片上传成功
         */
        void upLoadSuccess(String urls);

        void upLoadFailed(String result);

        void upLoadError(String result);
    }

    public interface HouseCommentPresenter extends BasePresenter {
        void houseComment(Map<String,Object> map);

        /**
         * The upload result comes back as a single String in upLoadSuccess, not as a list.
         */
        void uploadImages(List<ImageEntity> list);
    }
}
