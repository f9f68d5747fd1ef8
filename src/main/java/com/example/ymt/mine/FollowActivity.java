/*
 * Lists the user's follows in a vertical RecyclerView. The adapter is filled once in onCreate from
 * MenuDataUtil.getHomeResData(), with no presenter, paging or refresh. The layout comes from
 * me_fragment_common.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.MyFollowAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.MenuDataUtil;

public class FollowActivity extends BaseActivity {

    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的关注");

        // The data is fixed when the adapter is built, and nothing in this class reloads or
        // updates it later.
        MyFollowAdapter adapter = new MyFollowAdapter(MenuDataUtil.getHomeResData());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMyCollection.setLayoutManager(layoutManager);
        rvMyCollection.setAdapter(adapter);

    }

    @Override
    protected int getContentView() {
        return R.layout.me_fragment_common;
    }
}
