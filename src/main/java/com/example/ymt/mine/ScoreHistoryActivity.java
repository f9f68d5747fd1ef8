/*
 * Shows the paged score history. A pull-to-refresh resets the page counter and the list and
 * fetches page 1. The adapter's load-more module fetches later pages, and both paths go through
 * getList. Each non-empty successful response is appended to mList, which the adapter shares, and
 * moves page forward. The layout's own load-more is turned off, so only the adapter's module
 * pages. The latest request is kept so a refresh can dispose it first.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.ymt.R;
import com.example.ymt.adapter.ScoreHistoryAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.entity.ScoreHistoreEntity;
import com.example.ymt.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import server.RetrofitHelper;

public class ScoreHistoryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.activity_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.score_history_pull)
    SmartRefreshLayout mPull;
    private List<ScoreHistoreEntity> mList;
    private ScoreHistoryAdapter adapter;
    /**
     * Next page to request, starting at 1; it moves forward only after a page containing at least
     * one item arrives.
     */
    private int page = 1;
    /**
     * Subscription of the latest request; onRefresh disposes it, so a page from before the reset
     * is not appended to the cleared list.
     */
    private Disposable mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("积分明细");
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ScoreHistoryAdapter(mList);
        mRecyclerView.setAdapter(adapter);
        mPull.setOnRefreshListener(this);
        mPull.setEnableLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Fires onRefresh, which performs the first load.
        mPull.autoRefresh();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_score_history;
    }

    private void getList() {
        mRequest = RetrofitHelper.getInstance(this)
                .getService()
                .getScoreHistory(page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponse -> {
                    mPull.finishRefresh();
                    if (listResponse != null && listResponse.getData() != null) {
                        List<ScoreHistoreEntity> list = listResponse.getData().getData();
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                            adapter.notifyDataSetChanged();
                            // Example: page 1 arrives with items, so page becomes 2 and the next
                            // load-more requests "2"; an empty page leaves page unchanged.
                            page++;
                        }
                        // Paging ends when the server's current page equals its last page;
                        // otherwise load-more is marked complete so scrolling can fetch the next
                        // page.
                        if (listResponse.getData().getCurrent_page() == listResponse.getData().getLast_page()) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                }, throwable -> {
                    mPull.finishRefresh();
                    // A failure marks load-more complete rather than ended, so a further scroll
                    // retries the same page.
                    adapter.getLoadMoreModule().loadMoreComplete();
                    ToastUtils.showLongToast(this, "数据加载失败");
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mRequest != null) {
            mRequest.dispose();
        }
        page = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getList();
    }

    @Override
    public void onLoadMore() {
        getList();
    }
}
