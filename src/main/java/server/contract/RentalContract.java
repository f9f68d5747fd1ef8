/*
 * Rental detail contract. getRentalDetail sends a parameter map, and the view gets either the
 * RentalDetail or a message through the failed or error callback.
 */
package server.contract;

import java.util.Map;

import server.BasePresenter;
import server.BaseView;
import server.entity.RentalDetail;

public class RentalContract {
    public interface RentalView extends BaseView {
        void getRentalSuccess(RentalDetail rentalDetail);

        void getRentalFailed(String errorMessage);

        void getRentalError(String failureMessage);
    }

    public interface RentalPresenter extends BasePresenter {
        void getRentalDetail(Map<String, Object> map);
    }
}
