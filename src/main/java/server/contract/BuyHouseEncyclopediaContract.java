/*
 * Declares a pair where the presenter's argument-free load yields a list of BuyHouseEncyclopedia
 * items, delivered to the view's setList.
 */
package server.contract;

import com.example.ymt.bean.BuyHouseEncyclopedia;

import java.util.List;

import server.BasePresenter;
import server.BaseView;

public class BuyHouseEncyclopediaContract {
    public interface View extends BaseView{
        void setList(List<BuyHouseEncyclopedia> data);
    }

    public interface Presenter extends BasePresenter{
        void load();
    }
}
