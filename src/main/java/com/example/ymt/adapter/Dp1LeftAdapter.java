/*
 * Drives the left column of a two-level area dropdown. It marks the group whose id equals
 * selectedId and, while binding that row, hands the group's children to CallBack so the other
 * column can show them. Clicking a row stores its id and rebinds every row, and that rebind fires
 * the callback again for the new group.
 */
package com.example.ymt.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.AreaEntity;

import java.util.List;

public class Dp1LeftAdapter extends BaseQuickAdapter<AreaEntity, BaseViewHolder> {

    CallBack callBack;

    /**
     * Starts at "1". If no group has that id, nothing is marked and childSelect is not called
     * until a click.
     */
    private String selectedId = "1";

    public Dp1LeftAdapter(List<AreaEntity> list, CallBack callBack) {
        super(R.layout.item_drop_downl, list);
        this.callBack = callBack;
    }


    @Override
    protected void convert(BaseViewHolder helper, final AreaEntity s) {
        helper.setText(R.id.tv_name, s.getGroupName());
        // Each group needs a non-null id. Because the callback runs inside convert, it fires again
        // whenever the selected row is rebound, not only on clicks.
        if (s.getId().equals(selectedId)) {
            helper.getView(R.id.vselect).setVisibility(View.VISIBLE);
            callBack.childSelect(s.getChildAreaEntityList(), selectedId);
        } else {
            helper.getView(R.id.vselect).setVisibility(View.INVISIBLE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = s.getId();
                // The click and outside callers share this path, which stores the id and rebinds.
                updateSelectedId(selectedId);
            }
        });
    }

    public void updateSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public interface CallBack {
        void childSelect(List<AreaEntity.ChildAreaEntity> childAreaEntityList, String id);
    }
}
