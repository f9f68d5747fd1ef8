/*
 * Shows area groups as the left column of a two-level picker and hands the selected group's
 * children to CallBack2, which feeds the right column. The selected row gets a visible marker. The
 * callback fires on a click and also whenever the selected row is bound, so any redraw re-sends
 * that group's children.
 */
package com.example.ymt.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.AreaEntity;

import java.util.List;

/**
 * Left column of a two-level area picker. selectedId holds the selected AreaEntity id, not a list
 * position, and starts as "1".
 */
public class Dp2LeftAdapter extends BaseQuickAdapter<AreaEntity, BaseViewHolder> {

    private String selectedId = "1";

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Receives the child list of the selected group; it must be non-null because convert calls it
     * without a check.
     */
    CallBack2 callBack;

    public Dp2LeftAdapter(List<AreaEntity> data, CallBack2 callBack) {
        super(R.layout.item_drop_downl, data);
        this.callBack = callBack;
    }
    @Override
    protected void convert(BaseViewHolder helper, AreaEntity item) {
        helper.setText(R.id.tv_name, item.getGroupName());
        helper.getView(R.id.vselect).setVisibility(item.getId().equals(selectedId) ? View.VISIBLE : View.INVISIBLE);

        if(item.getId().equals(selectedId)){
            callBack.childSelect2(item.getChildAreaEntityList(),selectedId);
        }
        helper.itemView.setOnClickListener(v -> {
            updateSelectedId(item.getId());
            callBack.childSelect2(item.getChildAreaEntityList(),selectedId);
        });
    }

    /**
     * Unlike setSelectedId, this refreshes every row, so the old marker disappears and the newly
     * selected row rebinds, which calls the callback once more.
     */
    public void updateSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public interface CallBack2{
        void childSelect2(List<AreaEntity.ChildAreaEntity> data,String id);
    }
}
