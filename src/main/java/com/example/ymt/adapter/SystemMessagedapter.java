/*
 * Binds SystemMessage items into rows showing title, creation-time text and content, and opens the
 * detail screen for a message when it is tapped. The list passed to the constructor becomes the
 * adapter's data. Implementing LoadMoreModule lets the list library attach its load-more handling,
 * so callers can append further pages.
 */
package com.example.ymt.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.SystemMessage;
import com.example.ymt.mine.MessageDetailsActivity;

import java.util.List;

public class SystemMessagedapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> implements LoadMoreModule, OnItemClickListener {

    public SystemMessagedapter(List<SystemMessage> data) {
        super(R.layout.item_system_message, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SystemMessage item) {
        baseViewHolder.setText(R.id.tv_cash_num, item.getTitle())
                .setText(R.id.tv_time, item.getCreatetimeText())
                .setText(R.id.tv_verify, item.getContent());
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Passes only the tapped message's id to the detail screen, not the whole SystemMessage.
        MessageDetailsActivity.start(getContext(),getItem(position).getId());
    }
}
