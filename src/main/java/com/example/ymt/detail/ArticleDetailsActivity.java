/*
 * Shows an article. onCreate asks the presenter for the article whose id came in the "id" extra,
 * and setArticleDetails puts its name in the title and renders its content as rich text. start
 * builds that intent, and the presenter is subscribed in onCreate and unsubscribed in onDestroy.
 */
package com.example.ymt.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.ArticleDetailsBean;
import com.zzhoujay.richtext.RichText;

import server.contract.ArticleDetailsContract;
import server.presenter.ArticleDetailsPresenter;

public class ArticleDetailsActivity extends BaseActivity implements ArticleDetailsContract.View {
    private ArticleDetailsContract.Presenter mPresenter;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new ArticleDetailsPresenter(this, this);
        mPresenter.subscribe();
        // A missing extra requests id 0.
        mPresenter.getArticleDetails(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_article_details;
    }

    @Override
    public void setArticleDetails(ArticleDetailsBean bean) {
        setActivityTitle(bean.getName());
        RichText.from(bean.getContent()).into(tvContent);
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ArticleDetailsActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
