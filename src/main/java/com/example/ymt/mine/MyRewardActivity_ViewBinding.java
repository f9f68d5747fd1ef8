/*
 * Looks up the reward screen's list, pull-to-refresh layout and filter radio group by id under a
 * root view and assigns them to the activity's fields. Binding fails if any view is missing or of
 * the wrong type. The single-argument constructor binds against the window's decor view. unbind
 * nulls the fields and throws if it runs twice.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyRewardActivity_ViewBinding implements Unbinder {
  private MyRewardActivity target;

  public MyRewardActivity_ViewBinding(MyRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRewardActivity_ViewBinding(MyRewardActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.act_my_reward_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mPull = Utils.findRequiredViewAsType(source, R.id.act_my_reward_pull, "field 'mPull'", SmartRefreshLayout.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.rg_myReward, "field 'mGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MyRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mPull = null;
    target.mGroup = null;
  }
}
