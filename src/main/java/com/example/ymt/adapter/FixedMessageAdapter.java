/*
 * Lists fixed message categories with avatar, name, latest text and time, and routes a tap by the
 * entry's classify value. Three values open their own screens, and the fourth posts
 * GO_TO_INFO_ACTION with argument 2 through UiMessageUtils. Any other classify value does nothing
 * on tap.
 */
package com.example.ymt.adapter;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.FixedMessageBean;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.mine.EverydayPushActivity;
import com.example.ymt.mine.ScoreHistoryActivity;
import com.example.ymt.mine.MessageActivity;
import com.example.ymt.util.GlideUtils;

public class FixedMessageAdapter extends BaseQuickAdapter<FixedMessageBean, BaseViewHolder> implements OnItemClickListener {

    public FixedMessageAdapter() {
        super(R.layout.adapter_message_list);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, FixedMessageBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getAvatar(), helper.getView(R.id.message_list_head));

        // The count view is always gone in these rows, whatever the item holds.
        helper.setText(R.id.message_list_title, item.getName())
                .setText(R.id.message_list_content, item.getMsg())
                .setGone(R.id.message_list_num, true)
                .setText(R.id.message_list_time, item.getCreatetime_text())
        ;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (getItem(position).getClassify()) {
            case 1:
                //系统消息
                ActivityUtils.startActivity(MessageActivity.class);
                break;
            case 2:
                //每日推送
                ActivityUtils.startActivity(EverydayPushActivity.class);
                break;
            case 3:
                //积分消息
                ActivityUtils.startActivity(ScoreHistoryActivity.class);
                break;
            case 4:
                //聊天消息
                UiMessageUtils.getInstance().send(AppConstant.GO_TO_INFO_ACTION, 2);
                break;
        }
    }
}
