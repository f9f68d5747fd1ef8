/*
 * Shows a favourites list as a vertical RecyclerView, filled once in onCreate from
 * MenuDataUtil.getHomeResData through MyCollectAdapter, with no refresh or server request.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.MyCollectAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.util.MenuDataUtil;

public class CollectActivity extends BaseActivity {
    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的收藏");
        MyCollectAdapter adapter = new MyCollectAdapter(MenuDataUtil.getHomeResData());
        // With its default settings the linear manager lays out one item per row in a vertical
        // scroll.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMyCollection.setLayoutManager(layoutManager);
        rvMyCollection.setAdapter(adapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.me_fragment_common;
    }

}
