/*
 * ButterKnife binding that fills the activity's seven view fields from its layout and routes
 * clicks on the confirm button to onViewClicked. unbind nulls the fields and removes the click
 * listener.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class QuestionRepliedDetailsActivity_ViewBinding implements Unbinder {
  private QuestionRepliedDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View btConfirmView;

  /**
   * With no root view given, the window's decor view is searched.
   */
  public QuestionRepliedDetailsActivity_ViewBinding(QuestionRepliedDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionRepliedDetailsActivity_ViewBinding(final QuestionRepliedDetailsActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvReplied = Utils.findRequiredViewAsType(source, R.id.tvReplied, "field 'tvReplied'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.etAnswer, "field 'etAnswer'", EditText.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tvAnswerTime, "field 'tvAnswerTime'", TextView.class);
    // The view is found once and then cast, because the same view serves both as the field and as
    // the click target.
    View view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap does not start two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoSelectRV = Utils.findRequiredViewAsType(source, R.id.mPhotoSelectRV, "field 'mPhotoSelectRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionRepliedDetailsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvReplied = null;
    target.etAnswer = null;
    target.tvAnswerTime = null;
    target.btConfirm = null;
    target.mPhotoSelectRV = null;

    // Removing the listener stops clicks from reaching the activity after unbind.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
