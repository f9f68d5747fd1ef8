/*
 * Lists articles by name and description in me_item_right and opens ArticleDetailsActivity for the
 * tapped one. The adapter registers itself as its own item click listener in the constructor, so
 * no outside listener is needed.
 */
package com.example.ymt.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.detail.ArticleDetailsActivity;

import java.util.List;

import server.entity.Article;

public class MyRightAdapter extends BaseQuickAdapter<Article, BaseViewHolder> implements OnItemClickListener {

    public MyRightAdapter(List<Article> data) {
        super(R.layout.me_item_right, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article item) {
        helper.setText(R.id.tvRightName, item.getName()).setText(R.id.tvDescription, item.getDescription());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The click position is given to getItem directly to fetch the article whose id goes to
        // the detail screen.
        ArticleDetailsActivity.start(getContext(),getItem(position).getId());
    }
}
