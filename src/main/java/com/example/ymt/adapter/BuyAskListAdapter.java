/*
 * Lists buy-related questions with the asker's name and time, the broker's avatar, name, college
 * and answer, and an "有用" like counter. Tapping a row opens the question detail screen. Taps on
 * the counter are reported as child clicks for the host to handle.
 */
package com.example.ymt.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.information.BuyAskDetailsActivity;
import com.example.ymt.util.GlideUtils;

import server.entity.QuestionBean;

public class BuyAskListAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> implements OnItemClickListener{

    public BuyAskListAdapter() {
        super(R.layout.item_buy_ask_list);
        // The praise view is registered for child clicks, so tapping it does not trigger
        // onItemClick.
        addChildClickViewIds(R.id.tvPraise);

        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getBroker().getAvatar(), (ImageView) helper.getView(R.id.ivHeader));

        // The selected state mirrors whether the current user already liked the question, letting
        // the layout's selector show the liked look.
        helper.getView(R.id.tvPraise).setSelected(item.isIs_like());
        helper.setText(R.id.tvTitle, item.getQuestion())
                .setText(R.id.tvAskName, item.getUser().getNickname())
                .setText(R.id.tvAskTime, item.getCreatetime_text())
                .setText(R.id.tvAnswerContent, item.getAnswer())
                .setText(R.id.tvAnswerName, item.getBroker().getNickname())
                .setText(R.id.tvAnswerSchool, String.format("毕业于%s", item.getBroker().getCollege()))
                .setText(R.id.tvPraise, String.format("有用(%s)", item.getLike_num() + ""));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        BuyAskDetailsActivity.start(getContext(), getItem(position).getId());
    }
}
