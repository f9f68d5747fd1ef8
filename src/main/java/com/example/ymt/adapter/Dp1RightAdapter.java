/*
 * Drives the second level of the area dropdown. It colors the child whose id matches selectedId
 * with color_0091ff and colors the others #333333. A click records that child's id, rebinds the
 * list and reports the child's third-level list, id and parent id through ChildCallBack.
 * setSelectedId lets a caller restore or clear the highlight from outside.
 */
package com.example.ymt.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.AreaEntity;
import com.example.ymt.entity.LastChildEntity;

import java.util.List;

public class Dp1RightAdapter extends BaseQuickAdapter<AreaEntity.ChildAreaEntity, BaseViewHolder> {

    /**
     * Called on every click, so it must be non-null.
     */
    ChildCallBack callBack;
    /**
     * Holds the selected child's id. The initial "0" highlights a row only if some child has id
     * "0".
     */
    private String selectedId = "0";

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public Dp1RightAdapter(List<AreaEntity.ChildAreaEntity> list, ChildCallBack callBack) {
        super(R.layout.item_drop_downr, list);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AreaEntity.ChildAreaEntity s) {
        helper.setText(R.id.tv_child, s.getChildName());
        // Each child needs a non-null id because equals is called on it.
        if (s.getId().equals(selectedId)) {
            helper.setTextColor(R.id.tv_child, ContextCompat.getColor(getContext(),R.color.color_0091ff));
        } else {
            helper.setTextColor(R.id.tv_child, Color.parseColor("#333333"));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = s.getId();
                // Rebinding every row moves the highlight from the old child to the clicked one.
                notifyDataSetChanged();
                // Unlike the left column, this callback fires only on a click, never during
                // binding.
                callBack.areaSelect(s.getChild3List(), selectedId,s.getParentId());

            }
        });
    }

    public interface ChildCallBack {
        void areaSelect(List<LastChildEntity> childList, String areaId,String parentID);
    }
}
