/*
 * Binds HelpYouSearchHouseActivity's ten view fields by id and sends clicks on tvArea and
 * bt_confirm to onViewClicked. The two clickable views are also kept in this class's own fields,
 * so unbind can detach their listeners after nulling the activity's fields. Views are looked up in
 * the activity window's decor view unless a source view is passed.
 */
package com.example.ymt.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class HelpYouSearchHouseActivity_ViewBinding implements Unbinder {
  private HelpYouSearchHouseActivity target;

  /**
   * Held only so that unbind can remove the tvArea click listener.
   */
  private View view7f080436;

  private View view7f0800bc;

  public HelpYouSearchHouseActivity_ViewBinding(HelpYouSearchHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpYouSearchHouseActivity_ViewBinding(final HelpYouSearchHouseActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlwelcome = Utils.findRequiredViewAsType(source, R.id.rlwelcome, "field 'rlwelcome'", LinearLayout.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNan = Utils.findRequiredViewAsType(source, R.id.tv_nan, "field 'tvNan'", TextView.class);
    // findRequiredView fetches the view once for both the field and the listener. castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    view7f080436 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like this one throw if the id is missing or has another view type.
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
  }

  @Override
  public void unbind() {
    HelpYouSearchHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlwelcome = null;
    target.tvBudget = null;
    target.seekBar = null;
    target.tvNum = null;
    target.tvNan = null;
    target.tvArea = null;
    target.btConfirm = null;
    target.rlLogin = null;
    target.recyclerView = null;
    target.etCity = null;

    // Removing the listeners stops the views holding the anonymous listeners, and through them the
    // activity captured as target.
    view7f080436.setOnClickListener(null);
    view7f080436 = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
  }
}
