/*
 * Answer flow. uploadImages sends the chosen images and imageUploadSuccess returns a string.
 * answer then posts the content, the question id and the image urls joined in one string.
 */
package server.contract;

import com.example.ymt.bean.ImageEntity;

import java.util.List;

import server.BasePresenter;
import server.BaseView;

public class QuestionReplyContract {
    public interface Presenter extends BasePresenter {
        void uploadImages(List<ImageEntity> images);

        void answer(String content, int questionId, String urls);
    }

    public interface View extends BaseView {
        void answerSuccess();

        void imageUploadSuccess(String message);
    }
}
