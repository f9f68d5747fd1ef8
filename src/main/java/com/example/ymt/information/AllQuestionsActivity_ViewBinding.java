/*
 * Connects the activity's two view fields to the views with the matching ids and clears them again
 * on unbind.
 */
package com.example.ymt.information;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;

public class AllQuestionsActivity_ViewBinding implements Unbinder {
  private AllQuestionsActivity target;

  public AllQuestionsActivity_ViewBinding(AllQuestionsActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AllQuestionsActivity_ViewBinding(AllQuestionsActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if no view has that id or the view is of another type.
    target.mLabels = Utils.findRequiredViewAsType(source, R.id.mLabels, "field 'mLabels'", LabelsView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllQuestionsActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabels = null;
    target.mViewPager = null;
  }
}
