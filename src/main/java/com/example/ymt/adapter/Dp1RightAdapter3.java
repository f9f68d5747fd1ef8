/*
 * Drives the third level of the area dropdown. It highlights the item whose id matches selectedId,
 * and on a click it records the id, rebinds, and reports the item's name, id, subId and parentId
 * through ChildCallBack3. Overriding setList resets the selection to "0" whenever a new list
 * arrives, so an earlier pick does not carry over into a different set of items.
 */
package com.example.ymt.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.LastChildEntity;

import java.util.Collection;
import java.util.List;

public class Dp1RightAdapter3 extends BaseQuickAdapter<LastChildEntity, BaseViewHolder> {


    /**
     * Called on every click, so it must be non-null.
     */
    ChildCallBack3 callBack;
    /**
     * Holds the selected item's id; comparing with selectedId.equals means a null item id simply
     * never matches.
     */
    private String selectedId = "0";

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public Dp1RightAdapter3(List<LastChildEntity> list, ChildCallBack3 callBack) {
        super(R.layout.item_drop_downr, list);
        this.callBack = callBack;
    }


    @Override
    protected void convert(BaseViewHolder helper, LastChildEntity item) {
        helper.setText(R.id.tv_child, item.getChildName());
        if (selectedId.equals(item.getId())) {
            helper.setTextColor(R.id.tv_child, getContext().getResources().getColor(R.color.color_0091ff));
        } else {
            helper.setTextColor(R.id.tv_child, Color.parseColor("#333333"));
        }

        // Reassigned on each bind so a recycled row reports the item it currently shows.
        helper.itemView.setOnClickListener(v -> {
            selectedId = item.getId();
            notifyDataSetChanged();
            callBack.areaSelect3(item.getChildName(), selectedId, item.getSubId(),item.getParentId());

        });
    }

    @Override
    public void setList(Collection<? extends LastChildEntity> list) {
        // The base class replaces the data and refreshes. selectedId is reset after that call, so
        // rows bound later compare against "0".
        super.setList(list);
        selectedId = "0";
    }

    /**
     * Receives the clicked item's name together with its id, subId and parentId.
     */
    public interface ChildCallBack3 {
        void areaSelect3(String name, String id,String subId,String parentId);
    }
}
