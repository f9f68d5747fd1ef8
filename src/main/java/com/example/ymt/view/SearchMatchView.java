/*
 * Shows a highlighted search term as a title above a list of matching buildings, and tapping a row
 * opens that building's detail screen. The layout is inflated into the view itself and bound by
 * ButterKnife before the adapter is attached, so the list exists from construction on.
 */
package com.example.ymt.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.ymt.R;
import com.example.ymt.adapter.SearchMatchAdapter;
import com.example.ymt.detail.HouseDetailsActivity;

import java.util.List;

import server.entity.BuildingItemBean;

/**
 * 搜索匹配结果
 */
public class SearchMatchView extends FrameLayout implements OnItemClickListener {
    @BindView(R.id.tvSearchTitle)
    TextView tvSearchTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private SearchMatchAdapter mAdapter;

    public SearchMatchView(Context context) {
        this(context, null);
    }

    public SearchMatchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchMatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.layout_search_match, this);
        // Binding must come before the adapter setup below, which uses the bound RecyclerView.
        ButterKnife.bind(this, view);

        mAdapter = new SearchMatchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    public void setData(String search, List<BuildingItemBean> itemBeans) {
        // The title is set even when the list is null, showing the term in blue between Chinese
        // quotes.
        SpanUtils.with(tvSearchTitle)
                .append("搜索“")
                .append(search)
                .setForegroundColor(Color.parseColor("#FF007AFF"))
                .append("”")
                .create();
        // Null hides the whole view, while an empty list still shows it with no rows.
        if (itemBeans != null) {
            // The term goes to the adapter before the list, so rows are drawn with it already
            // known.
            mAdapter.setMatch(search);
            mAdapter.setList(itemBeans);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Position is the adapter position of the tapped row, and its item id picks the detail
        // page.
        HouseDetailsActivity.start(getContext(), mAdapter.getItem(position).getId());
    }
}
