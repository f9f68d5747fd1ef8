/*
 * Lists the child areas of one group as the right column of a two-level picker and highlights the
 * child whose id equals selectedId. A click stores the child's id, reports the child with its id
 * and parent id through ChildCallBack2, then redraws. The lookup helpers find the selected child,
 * or any child by id, in the current data.
 */
package com.example.ymt.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.AreaEntity;

import java.util.List;

/**
 * Right column listing the children of the area chosen on the left. selectedId is a child id and
 * starts as "0".
 */
public class Dp2RightAdapter extends BaseQuickAdapter<AreaEntity.ChildAreaEntity, BaseViewHolder> {

    private String selectedId = "0";

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Redraws all rows so the highlight follows the new id; if the id matches no current
        // child, no row is highlighted.
        notifyDataSetChanged();
    }

    ChildCallBack2 callBack;

    public Dp2RightAdapter(List<AreaEntity.ChildAreaEntity> data, ChildCallBack2 callBack) {
        super(R.layout.item_drop_downr, data);
        this.callBack = callBack;
    }
    @Override
    protected void convert(BaseViewHolder helper, AreaEntity.ChildAreaEntity child) {
        helper.setText(R.id.tv_child, child.getChildName());
        // Both branches set a color because recycled rows keep the previous row's text color.
        if(child.getId().equals(selectedId)){
            helper.setTextColor(R.id.tv_child, getContext().getResources().getColor(R.color.color_0091ff));
        }else {
            helper.setTextColor(R.id.tv_child, Color.parseColor("#333333"));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored before the callback, so getSelectedId and getSelectedItem
                // already return the clicked child inside areaSelect2.
                selectedId = child.getId();
                callBack.areaSelect2(child, selectedId,child.getParentId());
                notifyDataSetChanged();

            }
        });
    }

    /**
     * Scans the current data in order and returns the first child whose id equals selectedId, or
     * null when none matches.
     */
    public AreaEntity.ChildAreaEntity getSelectedItem(){
        AreaEntity.ChildAreaEntity selectedItem = null;
        List<AreaEntity.ChildAreaEntity> data = getData();
        for (AreaEntity.ChildAreaEntity childAreaEntity : data) {
            if(selectedId.equals(childAreaEntity.getId())){
                return childAreaEntity;
            }
        }
        return selectedItem;
    }

    /**
     * Runs the same linear scan for a given id; id must be non-null since equals is called on it.
     */
    public AreaEntity.ChildAreaEntity getItem(String id){
        AreaEntity.ChildAreaEntity selectedItem = null;
        List<AreaEntity.ChildAreaEntity> data = getData();
        for (AreaEntity.ChildAreaEntity childAreaEntity : data) {
            if(id.equals(childAreaEntity.getId())){
                return childAreaEntity;
            }
        }
        return selectedItem;
    }

    public interface ChildCallBack2{
        void areaSelect2(AreaEntity.ChildAreaEntity ar, String id,String parentId);
    }
}
