/*
 * Shows a paged list of daily push items with pull-to-refresh and load-more. onCreate sets up the
 * refresh layout and adapter, subscribes the presenter and immediately asks for page 1. The
 * presenter answers through setPushList, which replaces the list for page 1 and appends the items
 * for any later page. mPage records the last page that returned data, so load-more asks for mPage
 * + 1. The presenter is unsubscribed in onDestroy.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.ymt.R;
import com.example.ymt.adapter.EverydayPushAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.EverydayPushBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import server.contract.EverydayPushContract;
import server.presenter.EverydayPushPresenter;

public class EverydayPushActivity extends BaseActivity implements OnRefreshLoadMoreListener, EverydayPushContract.View {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Last page whose data is shown. It only advances when a later page brings a non-empty list,
     * so an empty page 2 leaves it at 1 and the next load-more asks for page 2 again.
     */
    private int mPage;
    private EverydayPushAdapter mAdapter;
    private EverydayPushContract.Presenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("每日推送");
        mSmartRefreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f6f7fa));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new EverydayPushAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new EverydayPushPresenter(this, this);
        mPresenter.subscribe();
        // onRefresh ignores its argument, so null is enough to start the first page-1 request.
        onRefresh(null);
    }

    @Override
    public void setPushList(List<EverydayPushBean> list, int page, boolean noMoreData) {
        // A null page-1 list keeps the current items, but the refresh is still finished so the
        // header stops. noMoreData from the presenter decides whether load-more stays enabled
        // after either branch.
        if (page == 1) {
            if (list != null) {
                mPage = 1;
                mAdapter.setList(list);
            }
            mSmartRefreshLayout.finishRefresh(0, true, noMoreData);
        } else {
            if (!ObjectUtils.isEmpty(list)) {
                mPage++;
                mAdapter.addData(list);
            }
            mSmartRefreshLayout.finishLoadMore(0, true, noMoreData);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one that returned data, e.g. page 3 when mPage is 2.
        mPresenter.getPushList(mPage + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getPushList(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
