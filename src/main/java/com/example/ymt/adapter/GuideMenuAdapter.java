/*
 * Shows the home guide menu with an icon and text per entry; the entries are fixed at construction
 * from MenuDataUtil. A tap is dispatched on the entry's target code. Some codes start activities
 * directly, two of them only after LoginFilter passes, and the rest post UiMessageUtils actions
 * for a listener elsewhere to handle.
 */
package com.example.ymt.adapter;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.consultant.ConsultantListActivity;
import com.example.ymt.entity.MenuEntity;
import com.example.ymt.mapsearch.MapSearchActivity;
import com.example.ymt.mine.BuyHouseEncyclopediaActivity;
import com.example.ymt.mine.HelpYouSearchHouseActivity;
import com.example.ymt.mine.ReservePrivateCarActivity;
import com.example.ymt.util.LoginFilter;
import com.example.ymt.util.MenuDataUtil;

public class GuideMenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> implements OnItemClickListener {

    public GuideMenuAdapter() {
        // The list is read from MenuDataUtil once. An entry added there with a new target code
        // also needs a case below, or tapping it does nothing.
        super(R.layout.item_menu, MenuDataUtil.getHomeGuideMenuData());
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuEntity item) {
        holder.setText(R.id.tv, item.getMenuText())
                .setImageResource(R.id.iv, item.getMenuRes());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MenuEntity menuEntity = getItem(position);
        // Targets 1 and 6 post the same house-resource action with no payload. Targets 4, 5 and 7
        // post the info action with 2, 0 and 1 as payload. Codes outside 1 to 10 are ignored.
        switch (menuEntity.getTarget()){
            case 1:
                UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOUSE_RES_ACTION);
                break;
            case 2:
                // The screen starts only when LoginFilter.filter returns true; on false nothing is
                // started here.
                if (LoginFilter.filter(getContext())){
                    ActivityUtils.startActivity(HelpYouSearchHouseActivity.class);
                }
                break;
            case 3:
                ActivityUtils.startActivity(MapSearchActivity.class);
                break;
            case 4:
                UiMessageUtils.getInstance().send(AppConstant.GO_TO_INFO_ACTION, 2);
                break;
            case 5:
                UiMessageUtils.getInstance().send(AppConstant.GO_TO_INFO_ACTION, 0);
                break;
            case 6:
                UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOUSE_RES_ACTION);
                break;
            case 7:
                UiMessageUtils.getInstance().send(AppConstant.GO_TO_INFO_ACTION, 1);
                break;
            case 8:
                ActivityUtils.startActivity(BuyHouseEncyclopediaActivity.class);
                break;
            case 9:
                ActivityUtils.startActivity(ConsultantListActivity.class);
                break;
            case 10:
                // Same login gate as target 2, applied before the private-car screen.
                if (LoginFilter.filter(getContext())){
                    ActivityUtils.startActivity(ReservePrivateCarActivity.class);
                }
                break;
        }
    }
}
