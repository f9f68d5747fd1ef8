/*
 * Builds the daily sign-in and score page as one list of mixed rows, rebuilt from the presenter's
 * score index. The index is split into a header with sign data and score, a prize image row, a
 * task title row, one row per task and a rules row, with types 0 to 4. Child-view clicks sign in,
 * open the score history, or start the task screen chosen by the task's type string. A sign-in, a
 * completed task and a task screen returning RESULT_OK all end by requesting the index again.
 */
package com.example.ymt.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.adapter.ScoreAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.consultant.ConsultantListActivity;
import com.example.ymt.entity.ScoreIndexBean;
import com.example.ymt.information.WantAskActivity;

import java.util.ArrayList;
import java.util.List;

import server.contract.ScoreContract;
import server.presenter.ScorePresenter;

public class ScoreActivity extends BaseActivity implements ScoreContract.ScoreView {
    @BindView(R.id.score_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Same list instance the adapter was built with; it is cleared and refilled in place, so
     * notifyDataSetChanged is enough to show the new rows.
     */
    private List<ScoreIndexBean> mList;
    private ScoreAdapter adapter;
    ScorePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("每日签到");
        mPresenter = new ScorePresenter(this, this);
        mList = new ArrayList<>();
        adapter = new ScoreAdapter(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        // Only clicks on these four child ids reach the listener below; the prize image id has no
        // case and falls to default.
        adapter.addChildClickViewIds(R.id.adapter_score_details, R.id.btn_sign, R.id.scroe_activity_image, R.id.score_task_status);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_sign:
                    mPresenter.onSign();
                    break;
                case R.id.score_task_status:
                    // position indexes mList directly, and only type-3 rows are given a task bean
                    // in resultScoreIndex, so this branch relies on the tapped row being a task
                    // row.
                    ScoreIndexBean.ScoreTaskBean scoreTaskBean = mList.get(position).getTaskBean();
                    if ("1".equals(mList.get(position).getTaskBean().getType())) {//咨询商家
                        Intent intent = new Intent(this, ConsultantListActivity.class);
                        intent.putExtra("taskId", mList.get(position).getTaskBean().getId());
                        // The request codes 0x111, 0x222 and 0x333 are matched in onActivityResult
                        // to reload the index.
                        startActivityForResult(intent, 0x111);
                    } else if ("2".equals(mList.get(position).getTaskBean().getType())) {//约看房
                        startActivityForResult(new Intent(this, ReservePrivateCarActivity.class), 0x222);
                    } else if ("3".equals(mList.get(position).getTaskBean().getType())) {//刷一刷
                        MainActivity.start(this, 1, Integer.valueOf(scoreTaskBean.getId()), scoreTaskBean.getLimit_seconds());
                    } else if ("4".equals(mList.get(position).getTaskBean().getType())) {//我想问
                        WantAskActivity.start(this, 0, 0x333);
                    } else if ("5".equals(mList.get(position).getTaskBean().getType())) {//分享任务
                        // The share task id goes into a static field. Every activity except
                        // MainActivity is finished, this one included, and the value 1 is sent
                        // under GO_TO_INFO_ACTION, so no result comes back here.
                        AppConstant.SHARE_TASK_ID = scoreTaskBean.getId();
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                        UiMessageUtils.getInstance().send(AppConstant.GO_TO_INFO_ACTION, Integer.valueOf(1));
                    }

                    break;
                case R.id.adapter_score_details:
                    startActivity(new Intent(this, ScoreHistoryActivity.class));
                    break;
                default:
                    break;
            }
        });
        mPresenter.getScoreIndex();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the three task request codes, and only on RESULT_OK; a canceled return
        // leaves the list as it is.
        if ((requestCode == 0x111 || requestCode == 0x222 || requestCode == 0x333) && resultCode == RESULT_OK) {
            mPresenter.getScoreIndex();
        }

    }

    @Override
    public void resultScoreIndex(ScoreIndexBean bean) {
        // Example: an index with two tasks gives six rows in order: header (0), prize (1), task
        // title (2), two task rows (3) and rules (4).
        mList.clear();
        ScoreIndexBean scoreIndexBean = new ScoreIndexBean(0);
        scoreIndexBean.setSign_data(bean.getSign_data());
        scoreIndexBean.setMy_score(bean.getMy_score());
        scoreIndexBean.setToday_is_sign(bean.isToday_is_sign());
        ScoreIndexBean prizeRow = new ScoreIndexBean(1);
        prizeRow.setDraw_prize_image(bean.getDraw_prize_image());
        ScoreIndexBean taskTitleRow = new ScoreIndexBean(2);
        mList.add(scoreIndexBean);
        mList.add(prizeRow);
        mList.add(taskTitleRow);
        for (ScoreIndexBean.ScoreTaskBean s : bean.getTask_data()) {
            ScoreIndexBean item = new ScoreIndexBean(3);
            item.setTaskBean(s);
            mList.add(item);
        }
        ScoreIndexBean ruleRow = new ScoreIndexBean(4);
        ruleRow.setRule(bean.getRule());
        mList.add(ruleRow);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void doSign() {
        // Reloading the index updates the header's sign state and score; the toast is shown right
        // after the request is made.
        mPresenter.getScoreIndex();
        ToastUtils.showShort("签到成功");

    }

    @Override
    public void doTask() {
        mPresenter.getScoreIndex();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_score;
    }
}
