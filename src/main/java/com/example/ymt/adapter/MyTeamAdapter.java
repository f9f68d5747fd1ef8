/*
 * Lists team members with avatar, nickname, join time and house state text. The layout resource
 * comes from the caller, so it must contain the avatar, tvName, tvDate and tvState views that
 * convert looks up.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.TeamMember;

public class MyTeamAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> {

    public MyTeamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMember item) {
        Glide.with(getContext()).load(item.getAvatar()).into((ImageView)helper.getView(R.id.avatar));
        helper.setText(R.id.tvName, item.getNickname())
                .setText(R.id.tvDate, item.getJointimeText() + "加入")
                .setText(R.id.tvState, item.getHouseStateText());
    }
}
