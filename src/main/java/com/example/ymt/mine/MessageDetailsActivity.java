/*
 * Shows one system message. onCreate reads an int "id" extra, creates and subscribes the
 * presenter, and asks it for that message. The presenter answers through setMessageDetails, which
 * sets the title and renders the content as rich text into the bound TextView. The presenter is
 * unsubscribed in onDestroy.
 */
package com.example.ymt.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.SystemMessage;
import com.zzhoujay.richtext.RichText;

import server.contract.MessageDetailsContract;
import server.presenter.MessageDetailsPresenter;

public class MessageDetailsActivity extends BaseActivity implements MessageDetailsContract.View {
    @BindView(R.id.text)
    TextView text;

    private MessageDetailsContract.Presenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new MessageDetailsPresenter(this, this);
        mPresenter.subscribe();
        // A missing "id" extra falls back to 0, and that 0 is still sent to the presenter.
        mPresenter.getMessageDetails(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void setMessageDetails(SystemMessage message) {
        setActivityTitle(message.getTitle());
        RichText.from(message.getContentText()).into(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    /**
     * Stores id under the same "id" key that onCreate reads; the context serves only to build the
     * intent.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }
}
