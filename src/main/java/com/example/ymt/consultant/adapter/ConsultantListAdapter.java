/*
 * Lists consultants as UserInfoBean rows showing avatar, name, college, service and viewing
 * counts, satisfaction and tag labels. Tapping a row opens that consultant's details by id. The
 * adapter is its own item-click listener, registered in the constructor.
 */
package com.example.ymt.consultant.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;
import com.example.ymt.consultant.ConsultantDetailsActivity;
import com.example.ymt.util.GlideUtils;

import server.entity.UserInfoBean;

public class ConsultantListAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> implements OnItemClickListener {
    public ConsultantListAdapter() {
        super(R.layout.item_consultant_list);
        // The ask button is registered for child-click events, but no child-click listener is set
        // in this class.
        addChildClickViewIds(R.id.tvAskHim);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfoBean item) {
        GlideUtils.loadImage(getContext(), item.getAvatar(), (ImageView) holder.getView(R.id.ivHeader));
        holder.setText(R.id.tvName, item.getNickname())
                .setText(R.id.tvSchool, String.format("毕业于%s", item.getCollege()))
                .setText(R.id.tvServiceNum, "" + item.getService_num())
                .setText(R.id.tvLookNum, "" + item.getTake_look_num())
                .setText(R.id.tvPercent, item.getSatisfaction_degree());
        ((LabelsView) holder.getView(R.id.mLabels)).setLabels(item.getTags_arr());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ConsultantDetailsActivity.start(getContext(), getItem(position).getId());
    }
}
