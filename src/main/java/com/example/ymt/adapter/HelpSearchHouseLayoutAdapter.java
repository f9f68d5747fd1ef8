/*
 * Shows room-count options as text chips and turns the current choice into a request parameter.
 * The isSelected flag on each RoomNum is the only selection state: convert paints it and
 * getSelectedRooms reads it back.
 */
package com.example.ymt.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.RoomNum;

public class HelpSearchHouseLayoutAdapter extends BaseQuickAdapter<RoomNum, BaseViewHolder> {

    public HelpSearchHouseLayoutAdapter() {
        super(R.layout.item_help_search_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomNum item) {
        TextView tvLayout = helper.getView(R.id.tv);
        tvLayout.setText(item.getName());
        // Selected state goes to the view for state-based drawables, and the text color is set by
        // hand: white when selected, #101010 otherwise.
        tvLayout.setSelected(item.isSelected);
        tvLayout.setTextColor(item.isSelected ? Color.WHITE : Color.parseColor("#101010"));
    }

    /**
     * Item 0 is the all option, so its flag takes priority over any other selected item. Otherwise
     * the ids of the selected items are joined by commas in list order.
     */
    public String getSelectedRooms() {
        // 如果是全部，就不传参数
        RoomNum roomNum = getData().get(0);
        if (roomNum.isSelected) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (RoomNum item : getData()) {
            if (item.isSelected) {
                stringBuilder.append(item.getId()).append(",");
            }
        }
        // For selected ids 2 and 3 the builder holds "2,3," and deleting its last character yields
        // "2,3".
        return stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
    }
}
