/*
 * Question-asking screen for one house: it lists six suggested questions built from the house
 * name, copies a tapped suggestion into the text field, and sends the trimmed text with the house
 * id to the presenter on submit. The presenter subscribes at the end of onCreate, unsubscribes in
 * onDestroy, and calls submitSuccess to show a toast and close the screen.
 */
package com.example.ymt.cashout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.ymt.R;
import com.example.ymt.adapter.RecommendQuestionAdapter;
import com.example.ymt.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import server.contract.MyQuestionsContract;
import server.presenter.MyQuestionsPresenter;

public class MyQuestionsActivity extends BaseActivity implements OnItemClickListener, MyQuestionsContract.View {


    private MyQuestionsContract.Presenter mPresenter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.etContent)
    ContainsEmojiEditText etContent;
    private RecommendQuestionAdapter mAdapter;

    /**
     * Puts the id and name extras that onCreate and onViewClicked read back; the context parameter
     * is used only to build the Intent.
     */
    public static void start(Context context, int houseId, String houseName) {
        Intent intent = new Intent(context, MyQuestionsActivity.class);
        intent.putExtra("id", houseId);
        intent.putExtra("name", houseName);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_questions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我要提问");
        // String.format turns a missing name extra into the text "null", so each suggestion would
        // then start with "null".
        String houseName = getIntent().getStringExtra("name");
        List<String> data = new ArrayList<>();
        data.add(String.format("%s价格是多少？", houseName));
        data.add(String.format("%s具体位置在哪儿？", houseName));
        data.add(String.format("%s周边有什么配套？", houseName));
        data.add(String.format("%s交通怎么样？", houseName));
        data.add(String.format("%s还有什么房源？", houseName));
        data.add(String.format("%s优劣势是什么？", houseName));
        mAdapter = new RecommendQuestionAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setList(data);
        // Created last in onCreate, after the views and adapter are ready.
        mPresenter = new MyQuestionsPresenter(this, this);
        mPresenter.subscribe();
    }


    @OnClick(R.id.btSubmit)
    public void onViewClicked() {
        // A missing id extra falls back to 0, and surrounding whitespace is trimmed before
        // sending.
        mPresenter.submitQuestion(etContent.getText().toString().trim(), getIntent().getIntExtra("id", 0));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Replaces the whole field with the suggestion, discarding anything already typed.
        etContent.setText(mAdapter.getItem(position));
    }


    @Override
    public void submitSuccess() {
        ToastUtils.showShort("提交成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

}
