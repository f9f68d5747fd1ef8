/*
 * Shows comments for one house id in a refreshable list filtered by a row of labels. The host must
 * be a UserCommentActivity, because its info data is cast and observed to build the labels with
 * counts. Selecting a label sets searchType and reloads. Refresh, load-more and label changes all
 * go through loadData to UserCommentPresenter.getInterpretList, and the pages come back in
 * setList. The presenter lives from onActivityCreated to onDestroyView.
 */
package com.example.ymt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.consultant.adapter.UserCommentListAdapter;
import com.example.ymt.detail.UserCommentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.ResponsePageBean;
import server.contract.UserCommentContract;
import server.entity.CommentItemBean;
import server.presenter.UserCommentPresenter;

public class CommentListFragment extends BaseFragment implements UserCommentContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.label)
    LabelsView label;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private UserCommentListAdapter adapter;
    private UserCommentPresenter presenter;
    /**
     * A value of 1 picks the user_comment count keys, and any other value picks the broker_comment
     * keys. It is also sent to the presenter.
     */
    private int type;
    /**
     * Stays 0 until a label is selected, then becomes the label position plus one, for example 3
     * for the third label.
     */
    private int searchType;
    private int houseId;

    public static CommentListFragment newInstance(int type, int id) {

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("houseId", id);

        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setList(ResponsePageBean.PageData<List<CommentItemBean>> data, boolean pull) {
        // Skipped once the bindings are cleared, because a page may still come back after the view
        // is gone.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(true);
            if (data != null) {
                if (pull) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.addData(data.getData());
                // Example: with a total of 7 and pages of 5 and 2, the second page brings the size
                // to 7. Load-more then ends after 100 ms marked as having no more data.
                if (data.getTotal() == adapter.getData().size()) {
                    mSmartRefreshLayout.finishLoadMore(100, true, true);
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
            } else {
                if (!pull) {
                    mSmartRefreshLayout.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The defaults apply only if a key is absent; newInstance always puts both keys.
        type = getArguments().getInt("type", 1);
        houseId = getArguments().getInt("houseId", 0);

        label.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            // Deselection events are ignored, so only a newly selected label sets searchType and
            // triggers a replacing reload.
            if (!isSelect) return;
            searchType = position + 1;
            loadData(true);
        });

        ((UserCommentActivity) getActivity()).getInfoData().observe(getViewLifecycleOwner(), data -> {
            // Four count labels are filled from the map values chosen by type, followed by a fixed
            // fifth label. Through position + 1 these labels give search types 1 to 5.
            List<String> list = new ArrayList<>();
            if (type == 1) {
                list.add(String.format(Locale.getDefault(), "全部(%d)", data.get("user_comment_all_count")));
                list.add(String.format(Locale.getDefault(), "好评(%d)", data.get("user_comment_good_count")));
                list.add(String.format(Locale.getDefault(), "中评(%d)", data.get("user_comment_medium_count")));
                list.add(String.format(Locale.getDefault(), "有图(%d)", data.get("user_comment_image_count")));
            } else {
                list.add(String.format(Locale.getDefault(), "全部(%d)", data.get("broker_comment_all_count")));
                list.add(String.format(Locale.getDefault(), "好评(%d)", data.get("broker_comment_good_count")));
                list.add(String.format(Locale.getDefault(), "中评(%d)", data.get("broker_comment_medium_count")));
                list.add(String.format(Locale.getDefault(), "有图(%d)", data.get("broker_comment_image_count")));
            }
            list.add("最新");
            label.setLabels(list);
            // After each rebuild the first label is selected again.
            label.setSelects(0);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        adapter = new UserCommentListAdapter();
        recyclerView.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        presenter = new UserCommentPresenter(requireContext(), this);
        presenter.subscribe();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void loadData(boolean pull) {
        // pull is passed along so the presenter's setList call knows whether to replace or append
        // rows.
        presenter.getInterpretList(pull, houseId, type, searchType);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_user_comment;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribed with the view rather than in onDestroy, matching the subscription in
        // onActivityCreated.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        super.onDestroyView();
    }
}
