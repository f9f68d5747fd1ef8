/*
 * Shows one consultant's profile: header stats, name, school, tags and a collapsible bio, followed
 * by a grouped list of user reviews, buying Q&A, building interpretations and a service
 * introduction. onCreate subscribes the presenter and requests details for the "id" extra. The
 * presenter calls setDetailsInfo, which fills the views, caches the broker in mUserBean and builds
 * the root nodes handed to the adapter. Click handlers read mUserBean to open the leave-call
 * dialog or a chat, and the dialog paths send users who are not logged in to the login screen. The
 * presenter is unsubscribed in onDestroy.
 */
package com.example.ymt.consultant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.ChatActivity;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.consultant.adapter.ConsultantDetailsAdapter;
import com.example.ymt.entity.ConsultantChildNode;
import com.example.ymt.entity.ConsultantEmptyNode;
import com.example.ymt.entity.ConsultantFooterNode;
import com.example.ymt.entity.ConsultantRootNode;
import com.example.ymt.login.LoginActivity;
import com.example.ymt.util.GlideUtils;
import com.example.ymt.util.UserUtils;
import com.example.ymt.weight.LeaveCallConsultantDialog;

import java.util.ArrayList;
import java.util.List;

import server.contract.ConsultantDetailsContract;
import server.entity.ConsultantDetailsBean;
import server.entity.UserInfoBean;
import server.presenter.ConsultantDetailsPresenter;

public class ConsultantDetailsActivity extends BaseActivity implements ConsultantDetailsContract.View {

    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.tvServiceNum)
    TextView tvServiceNum;
    @BindView(R.id.tvLookNum)
    TextView tvLookNum;
    @BindView(R.id.tvPercent)
    TextView tvPercent;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.mLabels)
    LabelsView mLabels;
    @BindView(R.id.tvUserIntroduce)
    TextView tvUserIntroduce;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ivConsultantHeader)
    ImageView ivConsultantHeader;
    @BindView(R.id.tvConsultantName)
    TextView tvConsultantName;
    @BindView(R.id.tvConsultantServiceNum)
    TextView tvConsultantServiceNum;

    private ConsultantDetailsAdapter mAdapter;
    private ConsultantDetailsContract.Presenter mPresenter;
    /**
     * False means the bio is collapsed to three lines; each tap on the bio flips it.
     */
    private boolean isExpand;
    /**
     * Null until setDetailsInfo runs; the click handlers depend on it.
     */
    private UserInfoBean mUserBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_consultant_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("咨询师详情");

        mAdapter = new ConsultantDetailsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new ConsultantDetailsPresenter(this, this);
        mPresenter.subscribe();
        // An absent extra requests id 0.
        mPresenter.getDetailsInfo(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void setDetailsInfo(ConsultantDetailsBean result) {
        // Broker info drives every header view and the footer ids below.
        mUserBean = result.getBroker_info();
        GlideUtils.loadImage(this, mUserBean.getAvatar(), ivHeader);
        GlideUtils.loadCircleImage(this, mUserBean.getAvatar(), ivConsultantHeader);

        // Each stat is a bold 16-size number followed by a plain unit. For example, a service
        // count of 12 renders as "12 人" with only "12" emphasized.
        SpanUtils.with(tvServiceNum)
                .append(mUserBean.getService_num()+"").setFontSize(16, true).setBold()
                .append(" 人").create();
        SpanUtils.with(tvLookNum)
                .append(mUserBean.getTake_look_num()+"").setFontSize(16, true).setBold()
                .append(" 次").create();
        // Satisfaction degree is appended as given, with no numeric conversion, then a percent
        // sign.
        SpanUtils.with(tvPercent)
                .append(mUserBean.getSatisfaction_degree()).setFontSize(16, true).setBold()
                .append(" %").create();
        // Only the number is tinted, e.g. "服务12人" with "12" in the accent color.
        SpanUtils.with(tvConsultantServiceNum)
                .append("服务").append(mUserBean.getService_num()+"").setForegroundColor(ContextCompat.getColor(this, R.color.color_f8532f))
                .append("人").create();
        tvUsername.setText(mUserBean.getNickname());
        tvConsultantName.setText(mUserBean.getNickname());
        tvSchool.setText(String.format("毕业于%s", mUserBean.getCollege()));
        tvUserIntroduce.setText(mUserBean.getBio());
        mLabels.setLabels(mUserBean.getTags_arr());

        // Applies the current expand state so the bio starts with the matching line limit and
        // arrow.
        setUserIntroduce();

        // Sections are added in display order: reviews, Q&A, interpretations, service
        // introduction.
        List nodeList = new ArrayList<>();

        // The title count comes from the count field, not the size of the data list. For example,
        // a count of 25 with 3 items shows "(25)" over three rows.
        ConsultantRootNode userComment = new ConsultantRootNode(String.format("用户评价(%s)", result.getUser_comment_count()));
        userComment.setChild(new ArrayList<>());
        // With a positive count, the section gets one child per data item plus a footer carrying
        // the target type and broker id; otherwise it gets a single empty-state row and no footer.
        if (result.getUser_comment_count() > 0) {
            for (ConsultantDetailsBean.UserCommentDataBean item : result.getUser_comment_data()) {
                userComment.getChild().add(new ConsultantChildNode(item));
            }
            String tips = String.format("展开更多评价(%s)", result.getUser_comment_count());
            userComment.setFooter(new ConsultantFooterNode(tips,
                    ConsultantFooterNode.TARGET_COMMENT, mUserBean.getId()));
        } else {
            userComment.getChild().add(new ConsultantEmptyNode("没有用户评价数据"));
        }
        nodeList.add(userComment);

        ConsultantRootNode buyHouse = new ConsultantRootNode(String.format("买房问答(%s)", result.getQuestion_count()));
        buyHouse.setChild(new ArrayList<>());
        if (result.getQuestion_count() > 0) {
            for (ConsultantDetailsBean.QuestionDataBean qaItem : result.getQuestion_data()) {
                buyHouse.getChild().add(new ConsultantChildNode(qaItem));
            }
            String tips = String.format("展开更多买房问答(%s)", result.getQuestion_count());
            buyHouse.setFooter(new ConsultantFooterNode(tips,
                    ConsultantFooterNode.TARGET_QUESTION, mUserBean.getId()));
        } else {
            buyHouse.getChild().add(new ConsultantEmptyNode("没有买房问答数据"));
        }
        nodeList.add(buyHouse);

        ConsultantRootNode buildingResolve = new ConsultantRootNode(String.format("楼盘解读(%s)", result.getBorker_comment_count()));
        buildingResolve.setChild(new ArrayList<>());
        if (result.getBorker_comment_count() > 0) {
            for (ConsultantDetailsBean.BorkerCommentDataBean jdItem : result.getBorker_comment_data()) {
                // Each interpretation item gets the broker info attached before wrapping, so the
                // item carries its author's details.
                jdItem.setUser(result.getBroker_info());
                buildingResolve.getChild().add(new ConsultantChildNode(jdItem));
            }
            String tips = String.format("展开更多楼盘解读(%s)", result.getBorker_comment_count());
            buildingResolve.setFooter(new ConsultantFooterNode(tips,
                    ConsultantFooterNode.TARGET_INTERPRET, mUserBean.getId()));
        } else {
            buildingResolve.getChild().add(new ConsultantEmptyNode("没有楼盘解读数据"));
        }
        nodeList.add(buildingResolve);

        // The service section always has exactly one child and never an empty row or footer.
        ConsultantRootNode serve = new ConsultantRootNode("服务介绍");
        serve.setChild(new ArrayList<>());
        serve.getChild().add(new ConsultantChildNode(result.getBroker_sevice_introduce()));
        nodeList.add(serve);

        // Replaces any previous list, so a second call rebuilds every section.
        mAdapter.setList(nodeList);
    }

    @OnClick({R.id.btAskHim, R.id.btChatBroker, R.id.tvUserIntroduce, R.id.btLeaveCall, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons share one path: logged-in users get the leave-call dialog for this
            // broker, others go to login.
            case R.id.btLeaveCall:
            case R.id.btAskHim:
                if (UserUtils.isLogin()) {
                    new LeaveCallConsultantDialog(this, mUserBean, 0).show();
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.btChatBroker:
                // Ignored until details have loaded, since the chat needs the broker id.
                if (mUserBean == null) {
                    break;
                }
                ChatActivity.startAction(this, null, mUserBean.getId()+"", null);
                break;
            case R.id.tvUserIntroduce:
                // Flip first, then reapply, so setUserIntroduce reads the new state.
                isExpand = !isExpand;
                setUserIntroduce();
                break;
            case R.id.ivShare:
                break;
        }
    }

    /**
     * Collapsed shows three lines with a down arrow under the text; expanded lifts the limit and
     * shows an up arrow. The arrow sits in the bottom slot of the relative compound drawables.
     */
    private void setUserIntroduce() {
        if (isExpand) {
            tvUserIntroduce.setMaxLines(Integer.MAX_VALUE);
            tvUserIntroduce.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.mipmap.ic_collapse_up);
        } else {
            tvUserIntroduce.setMaxLines(3);
            tvUserIntroduce.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.mipmap.ic_expand_down);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before the presenter was created.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    /**
     * Packs the consultant id under "id", the key onCreate reads.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ConsultantDetailsActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }
}
