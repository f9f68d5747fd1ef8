/*
 * Lists brokers with avatar, nickname and city. Tapping a row opens the consultant details screen
 * for that broker's id. Tapping the free-connection button opens a call dialog for a logged-in
 * user and sends everyone else to the login screen.
 */
package com.example.ymt.adapter;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.consultant.ConsultantDetailsActivity;
import com.example.ymt.login.LoginActivity;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.UserUtils;
import com.example.ymt.weight.LeaveCallConsultantDialog;

import server.entity.HomeMainEntity;
import server.entity.UserInfoBean;

public class ConsultantListAdapter extends BaseQuickAdapter<HomeMainEntity.BrokerDataBean, BaseViewHolder> implements OnItemClickListener {
    public ConsultantListAdapter() {
        super(R.layout.item_home_child1);

        // The adapter registers itself once as the row click handler.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMainEntity.BrokerDataBean item) {
        // Reassigned on each bind so a recycled row's button acts on the broker it currently
        // shows.
        helper.getView(R.id.tv_freeconnection).setOnClickListener(v ->{
            if (UserUtils.isLogin()) {
                // The dialog takes a UserInfoBean, so only the broker's id, avatar, nickname and
                // service number are copied into a new one.
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setId(item.getId());
                userInfoBean.setAvatar(item.getAvatar());
                userInfoBean.setNickname(item.getNickname());
                userInfoBean.setService_num(item.getService_num());
                new LeaveCallConsultantDialog(getContext(),userInfoBean,0).show();
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });

        // The avatar is drawn with corners rounded by the R.dimen.ds5 dimension.
        GlideUtils.loadRadiusImage(getContext(),item.getAvatar(), helper.getView(R.id.iv_icon),R.dimen.ds5);
        helper.setText(R.id.tv_name,item.getNickname())
               .setText(R.id.tv_xl,item.getCity());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItem(position) is the broker whose row was tapped.
        ConsultantDetailsActivity.start(getContext(),getItem(position).getId());
    }
}
