/*
 * Shows one question-and-answer entry: a header with the question, tags, asker and answering
 * broker, a list of related items, and a footer for asking a new question. onCreate wires the
 * refresh layout and adapter, builds the header and footer, reads the id set by start, and creates
 * the presenter before the first load. The presenter delivers data to setAskDetails, which fills
 * the header and replaces the list. Pull-to-refresh repeats the same request, and a like is shown
 * on screen before it is sent.
 */
package com.example.ymt.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;
import com.example.ymt.adapter.BuyAskDetailsAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.Config;
import com.example.ymt.mine.WebViewActivity;
import com.example.ymt.util.DataUtils;
import com.example.ymt.util.GlideUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import server.contract.BuyAskDetailsContract;
import server.entity.QuestionBean;
import server.entity.QuestionDetailsBean;
import server.presenter.BuyAskDetailsPresenter;

public class BuyAskDetailsActivity extends BaseActivity implements OnRefreshListener, OnItemChildClickListener, BuyAskDetailsContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ivActivity)
    ImageView ivActivity;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Header views are assigned in generateHeaderView. They stay null until it runs, which is why
     * it is called before any data can arrive.
     */
    private TextView tvTitle, tvAskName, tvAskTime, tvAnswerName, tvAnswerSchool, tvAskNumber, tvBuildingNumber,
            tvAnswerContent, tvPraiseNumber;
    private LabelsView mLabels;
    private ImageView ivHeader;

    private BuyAskDetailsAdapter mAdapter;

    private int mId;
    private BuyAskDetailsContract.Presenter mPresenter;
    /**
     * The last loaded details. This is null until the first response, and the header buttons
     * ignore taps while it is null.
     */
    private QuestionDetailsBean mDetailsBean;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, BuyAskDetailsActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_buy_ask_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("问答详情");
        mSmartRefreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f6f7fa));
        // Load-more is turned off; the screen only reloads the whole entry.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mAdapter = new BuyAskDetailsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderView(generateHeaderView());
        mAdapter.setFooterView(generateFooterView());
        mAdapter.setOnItemChildClickListener(this);

        // A missing extra gives id 0, which is still sent to the presenter.
        mId = getIntent().getIntExtra("id", 0);
        mPresenter = new BuyAskDetailsPresenter(this, this);
        mPresenter.subscribe();
        // This runs after the presenter exists and mId is set, because onRefresh reads both.
        onRefresh(null);

        // The promotion image shows only when the config enables it. The click reads the config
        // again, so it uses the current URL and share texts.
        if (DataUtils.isActivityEnable()) {
            GlideUtils.loadImage(this, DataUtils.getConfig().getActivity_image(), ivActivity, R.color.transparent);
            ivActivity.setOnClickListener(v -> {
                Config config = DataUtils.getConfig();
                WebViewActivity.start(this, config.getActivity_url(),
                        config.getActivity_share_title(), config.getActivity_share_desc());
            });
            ivActivity.setVisibility(View.VISIBLE);
        } else {
            ivActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAskDetails(QuestionDetailsBean mDetailsBean) {
        this.mDetailsBean = mDetailsBean;
        QuestionBean detailsInfo = mDetailsBean.getInfo();
        tvTitle.setText(detailsInfo.getQuestion());
        mLabels.setLabels(detailsInfo.getQ_and_a_tags_ids_text_arr());
        tvAskName.setText(detailsInfo.getUser().getNickname());
        tvAskTime.setText(detailsInfo.getCreatetime_text());
        tvAnswerName.setText(detailsInfo.getBroker().getNickname());
        GlideUtils.loadCircleImage(this, detailsInfo.getBroker().getAvatar(), ivHeader);
        tvAnswerSchool.setText(String.format("毕业于%s", detailsInfo.getBroker().getCollege()));
        tvAskNumber.setText(String.format("咨询人数 %s人", detailsInfo.getBroker().getService_num()));
        tvAnswerContent.setText(detailsInfo.getAnswer());
        tvBuildingNumber.setText(String.format("考察过楼盘 %s次", detailsInfo.getBroker().getTake_look_num()));
        tvPraiseNumber.setText(String.format("有用(%s)", detailsInfo.getLike_num()));
        tvPraiseNumber.setSelected(detailsInfo.isIs_like());

        // The Integer markers 1 and 3 go ahead of each group. With 2 house items and 1 other item,
        // the list is [1, h1, h2, 3, o1], and the adapter receives the markers as ordinary entries
        // among the beans.
        List<Object> dataList = new ArrayList<>();
        dataList.add(1);
        dataList.addAll(mDetailsBean.getHouse_data());
        dataList.add(3);
        dataList.addAll(mDetailsBean.getOrther_data());
        mAdapter.setList(dataList);
        // The refresh indicator closes 300 ms later.
        mSmartRefreshLayout.finishRefresh(300);
    }

    @Override
    public void praiseSuccess() {

    }

    private View generateHeaderView() {
        View headerView = View.inflate(this, R.layout.layout_ask_details_header, null);
        tvTitle = headerView.findViewById(R.id.tvTitle);
        tvAskName = headerView.findViewById(R.id.tvAskName);
        tvAskTime = headerView.findViewById(R.id.tvAskTime);
        tvAnswerName = headerView.findViewById(R.id.tvAnswerName);
        tvAnswerSchool = headerView.findViewById(R.id.tvAnswerSchool);
        tvAskNumber = headerView.findViewById(R.id.tvAskNumber);
        tvBuildingNumber = headerView.findViewById(R.id.tvBuildingNumber);
        tvAnswerContent = headerView.findViewById(R.id.tvAnswerContent);
        tvPraiseNumber = headerView.findViewById(R.id.tvPraiseNumber);
        mLabels = headerView.findViewById(R.id.mLabels);
        ivHeader = headerView.findViewById(R.id.ivHeader);

        headerView.findViewById(R.id.btAskHim).setOnClickListener(v -> {
            if (mDetailsBean != null) {
                // The new question is addressed to the broker who answered this one.
                WantAskActivity.start(this, mDetailsBean.getInfo().getBroker_user_id());
            }
        });
        tvPraiseNumber.setOnClickListener(v -> {
            // A like is applied on screen before the request. With like_num 5 the label shows 6
            // and is_like becomes true, which blocks repeat taps. like_num itself is unchanged, so
            // a later reload shows whatever the next response holds.
            if (mDetailsBean != null && !mDetailsBean.getInfo().isIs_like()) {
                mDetailsBean.getInfo().setIs_like(true);
                tvPraiseNumber.setSelected(true);
                tvPraiseNumber.setText(String.format("有用(%s)", mDetailsBean.getInfo().getLike_num() + 1));
                mPresenter.doPraise(mId);
            }
        });
        return headerView;
    }

    private View generateFooterView() {
        View footerView = View.inflate(this, R.layout.layout_ask_details_footer, null);
        footerView.findViewById(R.id.btWantAsk)
                .setOnClickListener(v -> ActivityUtils.startActivity(WantAskActivity.class));
        return footerView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the whole entry. The RefreshLayout argument is not read, which is why onCreate
        // can pass null.
        mPresenter.getAskDetails(mId);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the activity being destroyed before the presenter was created.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
