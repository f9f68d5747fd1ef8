/*
 * Displays one of four articles chosen by an integer intent extra: 0 is about us with the logo
 * shown, 1 the service statement, 2 the user agreement, and any other value the privacy policy.
 * start puts the extra. onCreate reads it, sets the title, subscribes the presenter and observes
 * its config data, rendering the matching article's content into the text view as rich text.
 */
package com.example.ymt.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.ruffian.library.widget.RImageView;
import com.zzhoujay.richtext.RichText;

import server.contract.ConfigContract;
import server.presenter.ConfigPresenter;

//关于我们 和协议
public class ConfigActivity extends BaseActivity implements ConfigContract.View {

    private ConfigContract.Presenter presenter;
    /**
     * Also selects the article inside the observer; a missing extra falls back to 0, the about-us
     * page.
     */
    private int type = 0;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.ivLogo)
    RImageView ivLogo;

    @Override
    protected int getContentView() {
        return R.layout.activity_text;
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ConfigActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        // The logo is shown only for type 0 and removed from layout for the rest.
        ivLogo.setVisibility(type==0? View.VISIBLE: View.GONE);
        if (type == 0) {
            setActivityTitle("关于我们");
        } else if (type == 1) {
            setActivityTitle("服务声明");
        } else if (type == 2) {
            setActivityTitle("用户协议");
        } else {
            setActivityTitle("隐私政策");
        }
        presenter = new ConfigPresenter(this, this);
        presenter.subscribe();
        // Each delivered config is rendered by the same type branching as the title, so the title
        // and the body always match.
        presenter.getConfig().observe(this,data->{
            if(type == 0) {
                RichText.from(data.getAboutArticle().getContent()).autoFix(false).into(text);
            } else if (type == 1) {
                RichText.from(data.getServiceArticle().getContent()).autoFix(false).into(text);
            } else if (type == 2) {
                RichText.from(data.getUserRuleArticle().getContent()).autoFix(false).into(text);
            } else {
                RichText.from(data.getAgreementArticle().getContent()).autoFix(false).into(text);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers onDestroy running before onCreate assigned the presenter.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        super.onDestroy();
    }


}
