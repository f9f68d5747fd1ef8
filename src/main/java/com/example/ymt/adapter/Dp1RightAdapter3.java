package com.example.ymt.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.LastChildEntity;

import java.util.Collection;
import java.util.List;

public class Dp1RightAdapter3 extends BaseQuickAdapter<LastChildEntity, BaseViewHolder> {


    ChildCallBack3 callBack;
    /**
     * Holds the selected item's id; comparing with selectedPos.equals means a null item id simply
     * never matches.
     */
    private String selectedPos = "0";

    public String getSelectedPos() {
        return selectedPos;
    }

    /**
     * Also redraws the list, so the highlight follows the new id straight away.
     */
    public void setSelectedPos(String selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    public Dp1RightAdapter3(List<LastChildEntity> list, ChildCallBack3 callBack) {
        super(R.layout.item_drop_downr, list);
        this.callBack = callBack;
    }


    @Override
    protected void convert(BaseViewHolder helper, LastChildEntity item) {
        helper.setText(R.id.tv_child, item.getChildName());
        if (selectedPos.equals(item.getId())) {
            helper.setTextColor(R.id.tv_child, getContext().getResources().getColor(R.color.color_0091ff));
        } else {
            helper.setTextColor(R.id.tv_child, Color.parseColor("#333333"));
        }

        helper.itemView.setOnClickListener(v -> {
            selectedPos = item.getId();
            notifyDataSetChanged();
            // Reports the tapped item's name, id, subId and parentId.
            callBack.areaSelect3(item.getChildName(), selectedPos, item.getSubId(),item.getParentId());

        });
    }

    /**
     * Replacing the list resets the selection to "0", so an id from the previous list is not
     * carried over.
     */
    @Override
    public void setList(Collection<? extends LastChildEntity> list) {
        super.setList(list);
        selectedPos = "0";
    }

    public interface ChildCallBack3 {
        void areaSelect3(String name, String id,String subId,String parentId);
    }
}
