/*
 * Renders a chat conversation with three row layouts chosen by item view type: 1 for messages on
 * the left, 2 for messages on the right and 3 for a timestamp row. For left and right rows,
 * convert loads the sender's circular avatar. It then uses msg_type "1", "2" or "3" to show one of
 * three content views (text, image or house card) and hides the other two, because a recycled
 * holder may still show views from an earlier message. Tapping an image opens a full-screen
 * preview through showImage. LoadMoreModule enables the library's load-more paging on this list.
 */
package com.example.ymt.adapter;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.ChatMsg;
import com.example.ymt.im.ImResponeList;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.TextUtils;

import java.util.List;

import server.ServiceApi;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMsg, BaseViewHolder> implements LoadMoreModule {
    /**
     * Maps each view type to its layout. Every ChatMsg must report type 1, 2 or 3 as its item
     * type, or the base adapter has no layout for it.
     */
    public ChatAdapter(List<ChatMsg> list) {
        super(list);
        addItemType(1, R.layout.adapter_chat_left);
        addItemType(2, R.layout.adapter_chat_right);
        addItemType(3, R.layout.adapter_chat_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsg item) {
        // Any view type other than 1, 2 or 3 binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                GlideUtils.loadCircleImage(getContext(), item.getLeft_avatar(), helper.getView(R.id.adapter_chat_lhead));
                // The constant-first equals means a null msg_type matches no branch, so only the
                // avatar is bound for that row.
                if ("1".equals(item.getMsg_type())) {
                    // setGone(id, false) shows a view and setGone(id, true) hides it, so this
                    // leaves only the text bubble visible.
                    helper.setGone(R.id.adapter_chat_lcontent, false)
                            .setGone(R.id.adapter_chat_limage, true)
                            .setGone(R.id.left_house, true);
                    TextUtils.setText(helper.getView(R.id.adapter_chat_lcontent), item.getMessage());
                } else if ("2".equals(item.getMsg_type())) {
                    helper.setGone(R.id.adapter_chat_lcontent, true)
                            .setGone(R.id.adapter_chat_limage, false)
                            .setGone(R.id.left_house, true);
                    String url;
                    // Relative paths get the CDN base prefixed. For example, "chat/a.jpg" becomes
                    // ServiceApi.cdn_url + "chat/a.jpg", while anything starting with "http"
                    // (https included) is used as is. getMessage must be non-null here.
                    if (item.getMessage().startsWith("http")) {
                        url = item.getMessage();
                    } else {
                        url = ServiceApi.cdn_url + item.getMessage();
                    }
                    GlideUtils.loadImage(getContext(),url, helper.getView(R.id.adapter_chat_limage), 0);
                    String finalUrl = url;
                    // The click listener is reassigned on every bind, so a recycled image view
                    // always previews the URL of the message now shown.
                    helper.getView(R.id.adapter_chat_limage).setOnClickListener(v -> {
                        showImage(finalUrl);
                    });
                } else if ("3".equals(item.getMsg_type())) {
                    // The house card needs a non-null getHouse(). For example, region "A", street
                    // "B" and spaces 80 and 120 give the address "A B|建面80㎡-120㎡", and a minimum
                    // total price of 150 gives "150万起".
                    ImResponeList.ChatHouseInfo info = item.getHouse();
                    helper.setGone(R.id.adapter_chat_lcontent, true)
                            .setGone(R.id.adapter_chat_limage, true)
                            .setGone(R.id.left_house,false)
                            .setText(R.id.left_house_name,info.getName())
                            .setText(R.id.left_house_addr,info.getRegion()+" "+info.getStreet()+"|建面"+info.getMin_space()+"㎡-"+info.getMax_space()+"㎡")
                            .setText(R.id.left_house_price,info.getMin_total_price()+"万起")
                            .setText(R.id.left_house_price_min,info.getFirst_price_msg());
                    GlideUtils.loadImage(getContext(),info.getImage_text(),helper.getView(R.id.left_house_image));
                }
                break;
            case 2:
                // Mirrors case 1, using the right-side view ids and the right avatar.
                GlideUtils.loadCircleImage(getContext(), item.getRight_avatar(), helper.getView(R.id.adapter_chat_rhead));
                if ("1".equals(item.getMsg_type())) {
                    helper.setGone(R.id.adapter_chat_rcontent, false)
                            .setGone(R.id.adapter_chat_rimage, true)
                            .setGone(R.id.right_house, true);
                    TextUtils.setText(helper.getView(R.id.adapter_chat_rcontent), item.getMessage());
                } else if ("2".equals(item.getMsg_type())) {
                    helper.setGone(R.id.adapter_chat_rcontent, true)
                            .setGone(R.id.adapter_chat_rimage, false)
                            .setGone(R.id.right_house, true);
                    String url1;
                    if (item.getMessage().startsWith("http")) {
                        url1 = item.getMessage();
                    } else {
                        url1 = ServiceApi.cdn_url + item.getMessage();
                    }
                    GlideUtils.loadImage(getContext(),url1, helper.getView(R.id.adapter_chat_rimage), 0);
                    String finalUrl1 = url1;
                    helper.getView(R.id.adapter_chat_rimage).setOnClickListener(v -> {
                        showImage(finalUrl1);
                    });
                } else if ("3".equals(item.getMsg_type())) {
                    ImResponeList.ChatHouseInfo info = item.getHouse();
                    helper.setGone(R.id.adapter_chat_rcontent, true)
                            .setGone(R.id.adapter_chat_rimage, true)
                            .setGone(R.id.right_house,false)
                            .setText(R.id.right_house_name,info.getName())
                            .setText(R.id.right_house_addr,info.getRegion()+" "+info.getStreet()+"|建面"+info.getMin_space()+"㎡-"+info.getMax_space()+"㎡")
                            .setText(R.id.right_house_price,info.getMin_total_price()+"万起")
                            .setText(R.id.right_house_price_min,info.getFirst_price_msg());
                    GlideUtils.loadImage(getContext(),info.getImage_text(),helper.getView(R.id.right_house_image));
                }
                break;
            case 3:
                // A time row only sets its datetime text; it has no avatar or content views.
                helper.setText(R.id.message_chat_time, item.getDatetime());
                break;
        }
    }

    /**
     * Opens the library's image previewer on the adapter's context with this one URL and the
     * download button hidden.
     */
    private void showImage(String url) {

        ImagePreview.getInstance()
                .setContext(getContext())
                // 只放一张图片的url
                .setImage(url)
                // 不显示下载按钮
                .setShowDownButton(false)
                .start();


    }


}
