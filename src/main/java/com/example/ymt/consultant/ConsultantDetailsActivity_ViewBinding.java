/*
 * Connects ConsultantDetailsActivity to its layout by finding twelve views by id and storing them
 * in the activity's fields. It also gives five views click listeners that all forward to
 * onViewClicked, which tells them apart by id. The bio text view is both a field and a click
 * target; the share, ask, leave-call and chat views are kept only here for their listeners. unbind
 * nulls the fields, detaches the listeners and works only once.
 */
package com.example.ymt.consultant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;

public class ConsultantDetailsActivity_ViewBinding implements Unbinder {
  private ConsultantDetailsActivity target;

  /**
   * Views with listeners are kept in these fields so unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View tvUserIntroduceView;

  private View ivShareView;

  private View btAskHimView;

  private View btLeaveCallView;

  private View btChatBrokerView;

  public ConsultantDetailsActivity_ViewBinding(ConsultantDetailsActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultantDetailsActivity_ViewBinding(final ConsultantDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tvServiceNum, "field 'tvServiceNum'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tvLookNum, "field 'tvLookNum'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.mLabels = Utils.findRequiredViewAsType(source, R.id.mLabels, "field 'mLabels'", LabelsView.class);
    // Found untyped first because the same view is used for the field cast and for the listener.
    view = Utils.findRequiredView(source, R.id.tvUserIntroduce, "field 'tvUserIntroduce' and method 'onViewClicked'");
    target.tvUserIntroduce = Utils.castView(view, R.id.tvUserIntroduce, "field 'tvUserIntroduce'", TextView.class);
    tvUserIntroduceView = view;
    // Butter Knife's debouncing listener blocks clicks on any debounced view until a posted
    // re-enable runs on the main thread. This means quick double taps run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivConsultantHeader = Utils.findRequiredViewAsType(source, R.id.ivConsultantHeader, "field 'ivConsultantHeader'", ImageView.class);
    target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tvConsultantName, "field 'tvConsultantName'", TextView.class);
    target.tvConsultantServiceNum = Utils.findRequiredViewAsType(source, R.id.tvConsultantServiceNum, "field 'tvConsultantServiceNum'", TextView.class);
    // No activity field for this view; it exists only to route clicks.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAskHim, "method 'onViewClicked'");
    btAskHimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLeaveCall, "method 'onViewClicked'");
    btLeaveCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btChatBroker, "method 'onViewClicked'");
    btChatBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultantDetailsActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvServiceNum = null;
    target.tvLookNum = null;
    target.tvPercent = null;
    target.tvUsername = null;
    target.tvSchool = null;
    target.mLabels = null;
    target.tvUserIntroduce = null;
    target.mRecyclerView = null;
    target.ivConsultantHeader = null;
    target.tvConsultantName = null;
    target.tvConsultantServiceNum = null;

    // Detaching listeners drops their references to the activity, so the views no longer keep it
    // reachable.
    tvUserIntroduceView.setOnClickListener(null);
    tvUserIntroduceView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btAskHimView.setOnClickListener(null);
    btAskHimView = null;
    btLeaveCallView.setOnClickListener(null);
    btLeaveCallView = null;
    btChatBrokerView.setOnClickListener(null);
    btChatBrokerView = null;
  }
}
