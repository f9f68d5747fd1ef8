/*
 * Shows one customer, whose id comes from the "id" intent extra (0 if absent). A header view at
 * the top of the list is filled when the presenter calls customerGot. Follow-up updates arrive
 * page by page: SmartRefreshLayout's refresh and load-more callbacks call presenter.load(id,
 * isRefresh), and the presenter answers through setList. The chat, write-update and call buttons
 * use the stored customer and do nothing until it has arrived. The presenter is subscribed in
 * onCreate and unsubscribed in onDestroy.
 */
package com.example.ymt.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.ymt.ChatActivity;
import com.example.ymt.R;
import com.example.ymt.adapter.MyCustomerUpdateAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.Customer;
import com.example.ymt.util.DateUtil;
import com.example.ymt.util.NumberUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import server.contract.CustomerDetailContract;
import server.entity.CustomerUpdate;
import server.entity.response.PageResponse;
import server.presenter.CustomerDetailPresenter;

public class MineCustomerDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener, CustomerDetailContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private int id;

    private MyCustomerUpdateAdapter mAdapter;

    private View headLayout;
    private CustomerDetailContract.Presenter presenter;
    @BindView(R.id.tvTalkOnline)
    TextView tvTalkOnline;
    @BindView(R.id.tvWriteUpdate)
    TextView tvWriteUpdate;
    @BindView(R.id.tvCall)
    TextView tvCall;

    /**
     * Stays null until customerGot runs; onViewClicked checks it before doing anything.
     */
    private Customer customer;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_customer_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra("id", 0);
        setActivityTitle("我的客户");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCustomerUpdateAdapter();
        recyclerView.setAdapter(mAdapter);
        // Inflated without a parent and kept in headLayout so that customerGot can fill it later.
        headLayout = LayoutInflater.from(this).inflate(R.layout.header_custom_details, null, false);
        mAdapter.setHeaderView(headLayout);

        presenter = new CustomerDetailPresenter(this, this);
        presenter.subscribe();
        // The listener is set before autoRefresh, so the automatic refresh reaches onRefresh and
        // loads the first page.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The customer's details are requested separately from the update list.
        presenter.getDetail(id);
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.load(id, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.load(id, true);
    }

    @Override
    public void setList(PageResponse<CustomerUpdate> customerUpdatePageResponse, boolean isRefresh) {
        // This runs for both refresh and load-more replies, so the refresh spinner always stops.
        mSmartRefreshLayout.finishRefresh(true);
        if (customerUpdatePageResponse != null) {
            if (isRefresh) {
                // A refresh drops the old rows before the new first page is added.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.addData(customerUpdatePageResponse.getData());
            // When the loaded rows reach the total, load-more ends after 100 ms and is marked as
            // having no more data. For example, a total of 25 with pages of 10, 10 and 5 gives 25
            // rows and stops further loads, while 20 of 25 keeps loading open.
            if (customerUpdatePageResponse.getTotal() == mAdapter.getData().size()) {
                mSmartRefreshLayout.finishLoadMore(100, true, true);
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        } else {
            // A null reply on load-more just ends the spinner; on refresh the list stays as it
            // was.
            if (!isRefresh) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void customerGot(Customer data) {
        customer = data;
        // getUser() is used without a null check here and in the click handlers, so every customer
        // must carry a user. The header lines below multiply updatetime by 1000L, reading it as
        // seconds and computing the product in long, and they show the area as "min-max㎡".
        Glide.with(this).load(customer.getUser().getAvatar()).into((ImageView) headLayout.findViewById(R.id.iv_icon));
        ((TextView) headLayout.findViewById(R.id.tv_name)).setText(customer.getUser().getNickname());
        ((TextView) headLayout.findViewById(R.id.tvId)).setText(String.valueOf(customer.getId()));
        ((TextView) headLayout.findViewById(R.id.tvSchedule)).setText(String.format("%s | %s", customer.getHouseStateText(), customer.getUpdatetimeText()));
        ((TextView) headLayout.findViewById(R.id.tvCondition)).setText(String.format("总价%s", customer.getTotalPriceText()));
        ((TextView) headLayout.findViewById(R.id.tvClientCommission)).setText(String.format("%s | %s", customer.getDistributetimeText(), customer.getTypeText()));
        ((TextView) headLayout.findViewById(R.id.tvLastUpdateDate)).setText(String.format("%d天未跟进", DateUtil.getOffsetDay(System.currentTimeMillis(), customer.getUpdatetime() * 1000L)));
        ((TextView) headLayout.findViewById(R.id.tvHouseSource)).setText(String.format("%s-%s㎡ | %s", NumberUtils.formatDouble(customer.getMinSpace()), NumberUtils.formatDouble(customer.getMaxSpace()), customer.getHouseSearchRoomnumIdsText()));
        ((TextView) headLayout.findViewById(R.id.tvPosition)).setText(customer.getCity());
        // The analysis screen gets the intent's id, not customer.getId().
        headLayout.findViewById(R.id.tvCustomerAnalysis).setOnClickListener(v -> CustomerAnalysisActivity.start(this, id));
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, MineCustomerDetailsActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    @OnClick({R.id.tvTalkOnline, R.id.tvWriteUpdate, R.id.tvCall})
    public void onViewClicked(View view) {
        // Clicks that come before customerGot are ignored.
        if (customer == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvTalkOnline:
                // Chat is keyed by the user id passed as text, while update writing uses the
                // customer's own id.
                ChatActivity.startAction(this, customer.getUser().getNickname(), customer.getUserId()+"", null);
                break;
            case R.id.tvWriteUpdate:
                MineFollowingActivity.start(this, customer.getId());
                break;
            case R.id.tvCall:
                call(customer);
                break;
        }
    }

    private void call(Customer customer) {
        // An empty or null mobile number shows a toast instead of dialing.
        if (TextUtils.isEmpty(customer.getUser().getMobile())) {
            ToastUtils.showShort("电话号码为空");
        } else {
            PhoneUtils.dial(customer.getUser().getMobile());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }
}
