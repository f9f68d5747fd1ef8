/*
 * Shows the user's prizes in a list filtered by a radio group. Pulling to refresh starts again at
 * page one, and the adapter's load-more footer fetches the next page. Every fetch goes through
 * getList, which asks the server for the current rewardType and page and appends the results to
 * mList, the list the adapter displays. page only advances when items arrive. All requests are
 * held in one CompositeDisposable, which is cleared on refresh and on destroy. The item buttons
 * close the screen, copy a reward code to the clipboard, or open a customer service chat.
 */
package com.example.ymt.mine;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.ymt.ChatActivity;
import com.example.ymt.R;
import com.example.ymt.adapter.RewardAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.PrizeBean;
import com.example.ymt.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import server.ServiceManager;

public class MyRewardActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.act_my_reward_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.act_my_reward_pull)
    SmartRefreshLayout mPull;
    @BindView(R.id.rg_myReward)
    RadioGroup mGroup;

    ServiceManager serviceManager;
    CompositeDisposable compositeDisposable;
    /**
     * This is the same list the adapter was built with, so adding to or clearing it and then
     * notifying the adapter changes the rows shown.
     */
    List<PrizeBean> mList = new ArrayList<>();

    private RewardAdapter adapter = new RewardAdapter(mList);
    /**
     * The 1-based number of the next page to request; it is reset to 1 on refresh and incremented
     * after each non-empty page.
     */
    private int page = 1;
    /**
     * The filter code sent to the server: "0" for all, "2" for the score button, "3" for the goods
     * button, set from the checked radio button.
     */
    private String rewardType = "0";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes any pending request, so its callbacks no longer run against this
        // activity's views after destroy.
        compositeDisposable.clear();
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "text", replacing the
     * previous clip.
     */
    public static void copyText(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceManager = new ServiceManager(this);
        compositeDisposable = new CompositeDisposable();
        setActivityTitle("我的奖励");
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(adapter);
        mPull.setOnRefreshListener(this);
        // Paging is handled by the adapter's load-more footer, so the refresh layout only handles
        // pull-down refresh.
        mPull.setEnableLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // The refresh listener is already set, so this runs onRefresh and loads page 1 for
        // rewardType "0".
        mPull.autoRefresh();
        adapter.addChildClickViewIds(R.id.adapter_reward_btn, R.id.adapter_reward_goods_copy, R.id.adapter_reward_goods_action);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.adapter_reward_btn:
                        finish();
                        break;
                    case R.id.adapter_reward_goods_copy:
                        // position indexes mList directly because the adapter shows that same
                        // list; the copied value is that row's reward code.
                        copyText(MyRewardActivity.this, mList.get(position).getReward_code());
                        ToastUtils.showToast(MyRewardActivity.this, "已复制到剪切板");
                        break;
                    case R.id.adapter_reward_goods_action:
                        ChatActivity.startAction(MyRewardActivity.this, "我的客服", "0", null);
                        break;
                }
            }
        });
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_all) {
                    rewardType = "0";
                } else if (checkedId == R.id.rb_score) {
                    rewardType = "2";
                }
                if (checkedId == R.id.rb_goods) {
                    rewardType = "3";
                }
                // Every change of filter reloads from page 1 through onRefresh.
                mPull.autoRefresh();
            }
        });
        mPull.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset the page and clear the list first, or the new filter's items would be appended
        // after the old ones. A page still loading is dropped, so it cannot land in the new list.
        compositeDisposable.clear();
        page = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getList();
    }

    @Override
    public void onLoadMore() {
        getList();
    }

    @SuppressLint("CheckResult")
    private void getList() {
        // The request runs on the IO scheduler and the result is handled on the main thread, where
        // mList and the views are touched.
        compositeDisposable.add(serviceManager.getPrizeList(rewardType, "" + page).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mPull.finishRefresh();
                    if (bean != null && bean.getData() != null) {
                        List<PrizeBean> data = bean.getData().getData();
                        if (data != null && data.size() > 0) {
                            mList.addAll(data);
                            adapter.notifyDataSetChanged();
                            page++;
                        }
                        // If the server reports the current page as the last one, load-more is
                        // ended and the footer stops asking. For example, current_page 3 of
                        // last_page 3 ends it, while 2 of 3 allows another load.
                        if (bean.getData().getCurrent_page() == bean.getData().getLast_page()) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        // A null body or null data is treated as the end of the list.
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }, error -> {
                    mPull.finishRefresh();
                    // On error, load-more is marked complete rather than ended, so it can be
                    // triggered again. page was not advanced, so the retry asks for the same page.
                    adapter.getLoadMoreModule().loadMoreComplete();
                    ToastUtils.showLongToast(this, "数据加载失败");
                }));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_reward;
    }
}
