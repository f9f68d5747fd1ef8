/*
 * Drives the score screen, a single list that mixes five row kinds selected by the ScoreIndexBean
 * item type. Sign-in rows show the balance and build one small view per day of the sign-in
 * calendar; activity rows show a prize banner that opens a web page; task rows show a task with
 * its reward and completion state; rule rows render formatted rule text. Task title rows use their
 * layout as inflated, since convert has no case for them.
 */
package com.example.ymt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.ScoreIndexBean;
import com.example.ymt.mine.WebViewActivity;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.UserUtils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import server.ServiceApi;

public class ScoreAdapter extends BaseMultiItemQuickAdapter<ScoreIndexBean, BaseViewHolder> {

    public ScoreAdapter(List<ScoreIndexBean> data) {
        super(data);
        // 0: sign in, 1: activity, 2: task title, 3: task, 4: rule
        addItemType(ScoreIndexBean.ITEM_TYPE_SIGN_IN, R.layout.adapter_score_sign_in);
        addItemType(ScoreIndexBean.ITEM_TYPE_ACTIVITY, R.layout.adapter_score_activity);
        addItemType(ScoreIndexBean.ITEM_TYPE_TASK_TITLE, R.layout.adapter_score_task_title);
        addItemType(ScoreIndexBean.ITEM_TYPE_TASK, R.layout.adapter_score_task);
        addItemType(ScoreIndexBean.ITEM_TYPE_RULE, R.layout.adapter_score_rule);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreIndexBean item) {

        switch (holder.getItemViewType()) {
            case ScoreIndexBean.ITEM_TYPE_SIGN_IN:
                // After today's sign-in, the button takes the signed background and is disabled;
                // before it, the button keeps the normal background and stays enabled.
                holder.setText(R.id.adapter_score, "" + item.getMy_score())
                        .setBackgroundResource(R.id.btn_sign, item.isToday_is_sign() ? R.drawable.shape_sign_enable_bg : R.drawable.shape_btn_bg);
                holder.getView(R.id.btn_sign).setEnabled(!item.isToday_is_sign());
                // 签到
                LinearLayout llSignParent = holder.getView(R.id.ll_sign_parent);
                List<ScoreIndexBean.ScoreSignBean> signList = item.getSign_data();
                // The holder may be recycled, so the old day views are removed before each day in
                // getSign_data is inflated; otherwise the calendar would grow on every rebind.
                llSignParent.removeAllViews();
                for (ScoreIndexBean.ScoreSignBean signBean : signList) {
                    View root = LayoutInflater.from(getContext()).inflate(R.layout
                            .layout_score_sign, llSignParent, false);
                    // These params replace the ones from the inflated layout; with weight 1 on
                    // every day view, the days share the parent's space equally.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.weight = 1;
                    root.setLayoutParams(layoutParams);
                    View ivSignSuccess = root.findViewById(R.id.score_num_succeed);
                    View llSignPendding = root.findViewById(R.id.score_num_parent);
                    TextView tvSignNum = root.findViewById(R.id.score_num);
                    TextView tvSignDate = root.findViewById(R.id.score_num_date);
                    tvSignDate.setText(signBean.getDay_text());
                    // A signed day shows only the success mark; an unsigned day shows the pending
                    // block with the points it would give.
                    if (signBean.getIs_sign()) {
                        ivSignSuccess.setVisibility(View.VISIBLE);
                        llSignPendding.setVisibility(View.GONE);
                    } else {
                        ivSignSuccess.setVisibility(View.GONE);
                        llSignPendding.setVisibility(View.VISIBLE);
                        tvSignNum.setText(signBean.getScore());
                    }

                    llSignParent.addView(root);
                }
                break;
            case ScoreIndexBean.ITEM_TYPE_ACTIVITY:
                // 活动
                String url = item.getDraw_prize_image()
                        .startsWith("http") ?
                        item.getDraw_prize_image() :
                        ServiceApi.cdn_url + item
                                .getDraw_prize_image();
                GlideUtils.loadImage(getContext(),
                        url,
                        (ImageView) holder.getView(R.id.scroe_activity_image));

                // 活动跳转
                holder.getView(R.id.scroe_activity_image).setOnClickListener(v -> {
                    String weburl = "https://www.app.example/index/score/index?token=" + UserUtils.getToken();
                    WebViewActivity.start(getContext(), weburl);
                });
                break;
            case ScoreIndexBean.ITEM_TYPE_TASK:
                int completedStatusTxtColor = ContextCompat.getColor(getContext(), R.color.color_ff5c5c5c);
                int unCompletedStatusTxtColor = ContextCompat.getColor(getContext(), R.color.white);
                // All three status attributes switch on getIs_complete: completed tasks get "已完成"
                // with the completed colour and background, and open tasks get "去完成" in white on
                // the normal button background.
                holder.setText(R.id.task_name, item.getTaskBean().getName())
                        .setText(R.id.task_action, item.getTaskBean().getDiscription())
                        .setText(R.id.task_score_num, "+" + item.getTaskBean().getScore() + "积分")
                        .setText(R.id.score_task_status, item.getTaskBean().getIs_complete() ? "已完成" : "去完成")
                        .setTextColor(R.id.score_task_status, item.getTaskBean().getIs_complete() ?
                                completedStatusTxtColor : unCompletedStatusTxtColor )
                        .setBackgroundResource(R.id.score_task_status,
                                item.getTaskBean().getIs_complete() ? R.drawable.shape_r5_4c000000 :
                                        R.drawable.shape_btn_bg);
                // Completed tasks are made unclickable, so their status button cannot be tapped
                // again.
                holder.getView(R.id.score_task_status).setClickable(!item.getTaskBean().getIs_complete());
                GlideUtils.loadCircleImage(getContext(), item.getTaskBean().getImage_text(),
                        (ImageView) holder.getView(R.id.task_image));
                break;
            case ScoreIndexBean.ITEM_TYPE_RULE:
                // RichText parses the rule string as rich text, so markup in it is rendered rather
                // than shown literally.
                RichText.from(item.getRule()).into((TextView) holder.getView(R.id.score_rule));
                break;
        }
    }
}
