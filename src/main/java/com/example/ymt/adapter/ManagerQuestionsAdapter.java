/*
 * Lists questions in two row layouts chosen by item type: type 2 uses the replied layout and type
 * 1 the awaiting-reply layout. Whether the current user is a broker is read once at construction.
 * That flag decides both what unanswered rows show and what a tap on one does.
 */
package com.example.ymt.adapter;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.QuestionBean;
import com.example.ymt.mine.QuestionRepliedDetailsActivity;
import com.example.ymt.util.UserUtils;

public class ManagerQuestionsAdapter extends BaseMultiItemQuickAdapter<QuestionBean, BaseViewHolder>implements OnItemClickListener{

    private boolean isBroker;

    public ManagerQuestionsAdapter() {
        super();
        addItemType(2,R.layout.item_manager_questions_replied);
        addItemType(1,R.layout.item_manager_questions_to_replay);
        setOnItemClickListener(this);
        // The broker flag is read only here, so a role change after construction is not seen until
        // a new adapter is built.
        isBroker = UserUtils.isBroker();
    }

    @Override
    protected void convert(BaseViewHolder helper,QuestionBean item) {
        helper.setText(R.id.tvTitle,item.getQuestion())
                .setText(R.id.tvTime,item.getCreatetimeText());
        // On awaiting rows, brokers see the reply button and other users see the status text.
        if(helper.getItemViewType() == 1){
            helper.setGone(R.id.btReplay,!isBroker)
                    .setGone(R.id.tvStatus,isBroker);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A non-broker tapping an unanswered question gets a "暂无回复" toast. Brokers, and anyone
        // tapping a replied row, open the detail page with that question.
        if(adapter.getItemViewType(position) == 1 && !isBroker){
            ToastUtils.showShort("暂无回复");
        }else{
            QuestionRepliedDetailsActivity.start(getContext(),getItem(position));
        }
    }
}
