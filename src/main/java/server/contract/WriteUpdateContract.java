/*
 * Customer update form. uploadImages sends images and returns their urls as one string through
 * imageUploadSuccess. post saves the record with an images string, and getDetail loads an existing
 * Customer into detailGot.
 */
package server.contract;

import com.example.ymt.bean.Customer;
import com.example.ymt.bean.ImageEntity;

import java.util.List;

import server.BasePresenter;
import server.BaseView;

public class WriteUpdateContract {
    public interface Presenter extends BasePresenter {
        void uploadImages(List<ImageEntity> images);

        void post(int id, int houseState, String name, String description, String dissatisfaction, String images);

        void getDetail(int id);
    }

    public interface View extends BaseView {
        void imageUploadSuccess(String urls);

        void postSuccess();

        void detailGot(Customer detail);
    }
}
