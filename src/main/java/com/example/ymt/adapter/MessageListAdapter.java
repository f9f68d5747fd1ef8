/*
 * Binds chat conversation rows. Each row shows the nickname, an unread count badge, the last
 * message time, a preview chosen by message type and a circular avatar.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.im.ImResponeBean;
import com.example.ymt.util.GlideUtils;

/**
 * 消息列表的适配器
 */
public class MessageListAdapter extends BaseMultiItemQuickAdapter<ImResponeBean.MessageList, BaseViewHolder> {

    public MessageListAdapter() {
        super();
        // Only item type 0 has a layout, so each MessageList item must report type 0.
        addItemType(0, R.layout.adapter_message_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, ImResponeBean.MessageList item) {
        // The badge is visible only when the unread count is non-zero; a count of 0 hides it.
        helper.setText(R.id.message_list_title, item.getNickname())
                .setVisible(R.id.message_list_num, item.getUnread_msg_count() != 0)
                .setText(R.id.message_list_num, item.getUnread_msg_count() + "")
                .setText(R.id.message_list_time, item.getLast_time());

        //  type ,1文字，2图片，3房源
        if("1".equals(item.getMsg_type())) {
            // Text previews have "<br>" and "<br/>" stripped so the markup does not show in the
            // one-line preview.
            helper.setText(R.id.message_list_content, item.getLast_message().replaceAll("<br>","").replaceAll("<br/>",""));
        }else if("2".equals(item.getMsg_type())) {
            helper.setText(R.id.message_list_content, "[图片]");
        }else if("3".equals(item.getMsg_type())) {
            // A message type other than "1", "2" or "3" sets no preview, so the content view keeps
            // what it last held.
            helper.setText(R.id.message_list_content, "[房源]");
        }

        ImageView message_list_head = helper.getView(R.id.message_list_head);

        GlideUtils.loadCircleImage(getContext(), item.getAvatar(), message_list_head);
    }

}
