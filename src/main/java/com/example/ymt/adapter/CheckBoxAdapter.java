/*
 * Shows room-count options as a multi-select list. Each row's checkbox writes its state back into
 * its own bean, so the selection lives in the data, survives view recycling, and is read back by
 * getSelectedIds or reset by clearData.
 */
package com.example.ymt.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;

import java.util.ArrayList;
import java.util.List;

import server.entity.SearchDataBean;

public class CheckBoxAdapter extends BaseQuickAdapter<SearchDataBean.RoomnumDataBean, BaseViewHolder> {
    public CheckBoxAdapter(List<SearchDataBean.RoomnumDataBean> list) {
        super(R.layout.item_drop_checkbox,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDataBean.RoomnumDataBean item) {
        TextView tv_name= (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        tv_name.setTextColor(getContext().getResources().getColor(R.color.color_7777777));
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_selected);
        // Detaching the listener before setChecked stops the state restore on a recycled row from
        // firing the old listener and writing into the item that row showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        checkBox.setVisibility(View.VISIBLE);

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelected(isChecked));
    }

    public List<Integer> getSelectedIds() {
        List<Integer> selectedIds = new ArrayList<>();
        for (SearchDataBean.RoomnumDataBean item : getData()) {
            if (item.isSelected()) {
                // Ids are stored as strings and parsed here, so a non-numeric id throws
                // NumberFormatException. The result follows list order.
                selectedIds.add(Integer.valueOf(item.getId()));
            }
        }
        return selectedIds;
    }

    public void clearData() {
        for (SearchDataBean.RoomnumDataBean item : getData()) {
            item.setSelected(false);
        }

        // Rebinding all rows makes the checkboxes show the cleared flags.
        notifyDataSetChanged();
    }
}
