/*
 * Shows search tags as toggle chips and reads the selection back. The selected flag on each
 * TagDataBean holds all selection state. convert paints selected chips with the select drawable
 * and white text, getSelectedIds joins the selected ids, and clearSelected resets every flag.
 */
package com.example.ymt.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import java.util.ArrayList;
import java.util.List;

import server.entity.SearchDataBean;

public class HomeResAdapter extends BaseQuickAdapter<SearchDataBean.TagDataBean, BaseViewHolder> {


    public HomeResAdapter() {
        super(R.layout.item_res_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDataBean.TagDataBean item) {
        TextView tv = helper.getView(R.id.tv_tab);
        tv.setText(item.getName());
        if (item.isSelected()) {
            tv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_dropdown_select));
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_dropdown));
            tv.setTextColor(Color.parseColor("#ff898989"));
        }
    }

    /**
     * Returns null when no item is selected, so the caller can leave the parameter out. Otherwise
     * it returns ids in list order joined by commas: selected ids 4 and 7 give "4,7,", and the
     * final deleteCharAt trims that to "4,7".
     */
    public String getSelectedIds() {
        List<SearchDataBean.TagDataBean> selectedData = new ArrayList<>();
        for (SearchDataBean.TagDataBean item : getData()) {
            if (item.isSelected()) selectedData.add(item);
        }
        // This early return also keeps deleteCharAt from running on an empty builder.
        if (CollectionUtils.isEmpty(selectedData)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (SearchDataBean.TagDataBean item : selectedData) {
            stringBuilder.append(item.getId()).append(",");
        }
        return stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
    }

    /**
     * 清除选择状态
     */
    public void clearSelected() {
        for (SearchDataBean.TagDataBean item : getData()) {
            item.setSelected(false);
            notifyDataSetChanged();
        }
    }
}
