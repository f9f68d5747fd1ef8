/*
 * Binds the six view fields of BuildingDetailsActivity by resource id and clears them again. The
 * constructors look up each required view under a root view and assign it to the activity, and
 * unbind nulls every field. A binding can be unbound once; a second call throws.
 */
package com.example.ymt.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.example.ymt.view.DetailBottomView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class BuildingDetailsActivity_ViewBinding implements Unbinder {
  private BuildingDetailsActivity target;

  @UiThread
  public BuildingDetailsActivity_ViewBinding(BuildingDetailsActivity target) {
    // With no root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingDetailsActivity_ViewBinding(BuildingDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // quoted field name appears in that error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.mBuildingBanner = Utils.findRequiredViewAsType(source, R.id.mBuildingBanner, "field 'mBuildingBanner'", Banner.class);
    target.tvHouseTypeNumber = Utils.findRequiredViewAsType(source, R.id.tvHouseTypeNumber, "field 'tvHouseTypeNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mDetailBottomView = Utils.findRequiredViewAsType(source, R.id.mDetailBottomView, "field 'mDetailBottomView'", DetailBottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingDetailsActivity target = this.target;
    // Clearing target first turns a repeated unbind into this exception instead of a silent second
    // pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.mBuildingBanner = null;
    target.tvHouseTypeNumber = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mDetailBottomView = null;
  }
}
