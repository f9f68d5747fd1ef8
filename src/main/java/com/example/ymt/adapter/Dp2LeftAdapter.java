package com.example.ymt.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.AreaEntity;

import java.util.List;

/**
 * Left column of a two-level area picker. selectedPos holds the selected AreaEntity id, not a list
 * position, and starts as "1".
 */
public class Dp2LeftAdapter extends BaseQuickAdapter<AreaEntity, BaseViewHolder> {

    private String selectedPos = "1";

    public String getSelectedPos() {
        return selectedPos;
    }

    public void setSelectedPos(String selectedPos) {
        this.selectedPos = selectedPos;
    }

    CallBack2 callBack;

    public Dp2LeftAdapter(List<AreaEntity> data, CallBack2 callBack) {
        super(R.layout.item_drop_downl, data);
        this.callBack = callBack;
    }
    @Override
    protected void convert(BaseViewHolder helper, AreaEntity item) {
        helper.setText(R.id.tv_name, item.getGroupName());
        helper.getView(R.id.vselect).setVisibility(item.getId().equals(selectedPos) ? View.VISIBLE : View.INVISIBLE);

        // Binding the selected row also pushes its children to the callback. This fills the right
        // list on first display and again after every notifyDataSetChanged.
        if(item.getId().equals(selectedPos)){
            callBack.childSelect2(item.getChildAreaEntityList(),selectedPos);
        }
        helper.itemView.setOnClickListener(v -> {
            updateSelectPos(item.getId());
            callBack.childSelect2(item.getChildAreaEntityList(),selectedPos);
        });
    }

    public void updateSelectPos(String selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    public interface CallBack2{
        void childSelect2(List<AreaEntity.ChildAreaEntity> data,String id);
    }
}
