/*
 * Lists score history entries, each showing its memo, its creation time and the signed change in
 * points, with a tag shown only on the first row; LoadMoreModule enables paging.
 */
package com.example.ymt.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.ScoreHistoreEntity;
import com.example.ymt.util.DateUtil;

import java.util.List;

public class ScoreHistoryAdapter extends BaseMultiItemQuickAdapter<ScoreHistoreEntity, BaseViewHolder> implements LoadMoreModule {

    public ScoreHistoryAdapter(List<ScoreHistoreEntity> data) {
        super(data);

        addItemType(0, R.layout.adapter_score_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreHistoreEntity item) {
        if (holder.getItemViewType() == 0) {
            // The change is after minus before: going from 120 to 150 shows "+30", from 150 to 120
            // shows "-30", and no change shows "+0".
            int score = item.getAfter() - item.getBefore();
            holder.setGone(R.id.score_history_tag, holder.getPosition() != 0)
                    .setText(R.id.score_history_name, item.getMemo())
                    .setText(R.id.score_history_date, DateUtil.getData(item.getCreatetime()))
                    .setText(R.id.score_history_num, score >= 0 ? "+" + score : score + "");
        }
    }
}
