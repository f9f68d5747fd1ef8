/*
 * Shows a vertical list under a fixed title. onCreate installs a vertical LinearLayoutManager,
 * then builds a CollectionAdapter over ten strings, "0" through "9", and attaches it to the
 * RecyclerView. No data comes from outside the activity.
 */
package com.example.ymt.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.adapter.CollectionAdapter;
import com.example.ymt.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CollectionAdapter mCollectionAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的收藏");
        initRecyclerView();
        getTestData();
    }

    private void initRecyclerView() {
        // Passing false for reverseLayout puts item "0" at the top.
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void getTestData() {
        // The loop yields ten entries, with each i turned into text by string concatenation.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            items.add(i+"");
        }

        mCollectionAdapter = new CollectionAdapter(this, items);
        recyclerView.setAdapter(mCollectionAdapter);
    }
}
