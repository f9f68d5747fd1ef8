/*
 * Shows a list of articles that a presenter supplies. The activity builds an empty adapter and
 * passes itself to the presenter as the view. The presenter then delivers results through
 * setRights. It is subscribed in onCreate and unsubscribed in onDestroy.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.MyRightAdapter;
import com.example.ymt.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import server.contract.RightContract;
import server.entity.Article;
import server.presenter.RightPresenter;

public class RightActivity extends BaseActivity implements RightContract.RightView {
    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;
    private RightContract.RightPresenter rightPresenter;
    private MyRightAdapter mAdapter;

    @Override
    public void setRights(List<Article> rights) {
        // Replaces the adapter's whole data set with the delivered list instead of appending to
        // it.
        mAdapter.setNewInstance(rights);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("我的权益");
        // The adapter has to exist before the presenter subscribes, because setRights uses it as
        // soon as a result arrives.
        mAdapter = new MyRightAdapter(new ArrayList<>());
        rvMyCollection.setLayoutManager(new LinearLayoutManager(this));
        rvMyCollection.setAdapter(mAdapter);
        rightPresenter = new RightPresenter(this, this);
        rightPresenter.subscribe();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rightPresenter != null) {
            rightPresenter.unSubscribe();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.me_fragment_common;
    }
}
