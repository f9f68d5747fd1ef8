/*
 * Binds HouseResFragment to its layout. The constructor finds eight required views and assigns
 * them to the fragment's fields. Four of them, tv_search, tv_location, tv_city and ivClose, get
 * debouncing click listeners that all call the same onViewClicked method, so that method must tell
 * them apart by view id. unbind nulls every bound field, detaches the four listeners, and can
 * succeed only once per binding.
 */
package com.example.ymt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

public class HouseResFragment_ViewBinding implements Unbinder {
  private HouseResFragment target;

  /**
   * Clickable views kept so that unbind can clear their listeners after the fragment fields are
   * nulled.
   */
  private View tvSearchClickView;
  private View tvLocationClickView;
  private View tvCityClickView;
  private View ivCloseClickView;

  public HouseResFragment_ViewBinding(HouseResFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with its description string when the id is absent, so all eight
    // ids must exist in the layout passed as source.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps on these views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rvTags field is bound to the view with id rv_h, not an id matching its own name.
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_h, "field 'rvTags'", RecyclerView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseResFragment target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvSearch = null;
    target.tvLocation = null;
    target.rvTags = null;
    target.dropDownMenu = null;
    target.rv_list = null;
    target.tvCity = null;
    target.ivClose = null;

    // Listeners are detached after the fields are cleared, using the view references saved in the
    // constructor.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    tvLocationClickView.setOnClickListener(null);
    tvLocationClickView = null;
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
  }
}
