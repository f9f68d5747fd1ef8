/*
 * Shows "我的行程" entries in a vertical list, built once from the fixed data returned by
 * MenuDataUtil.getHomeResData, with no request or paging. The layout is shared, so its
 * RecyclerView keeps the rv_my_collection id.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.MyDravelAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.MenuDataUtil;

/**
 * 我的行程
 *
 */
public class DravelActivity extends BaseActivity {


    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;

    @Override
    protected int getContentView() {
        return R.layout.me_fragment_common;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的行程");
        // The adapter gets its data only here; nothing in this class updates the list later.
        MyDravelAdapter adapter = new MyDravelAdapter(MenuDataUtil.getHomeResData());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMyCollection.setLayoutManager(layoutManager);
        rvMyCollection.setAdapter(adapter);
    }


}
