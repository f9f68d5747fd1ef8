/*
 * Binds RentingDetailActivity's annotated view fields by resource id from a root view, and unbind
 * clears them again. The constructor that takes only the activity uses the window's decor view as
 * the root. No click handlers are attached here, so unbinding only has to null the fields.
 */
package com.example.ymt.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.ymt.R;
import com.example.ymt.view.DetailBottomView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RentingDetailActivity_ViewBinding implements Unbinder {
  private RentingDetailActivity target;

  public RentingDetailActivity_ViewBinding(RentingDetailActivity target) {
    // Delegates with the decor view as root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored before the lookups so unbind can later reach the same activity.
   */
  public RentingDetailActivity_ViewBinding(RentingDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the layout or the view is not of the
    // stated class; the quoted field name goes into that error message.
    target.rvHouseRse = Utils.findRequiredViewAsType(source, R.id.rv_house_rse, "field 'rvHouseRse'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    // mvMap is set here from R.id.mv_map, the same id the activity looks up again in onCreate.
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitlename = Utils.findRequiredViewAsType(source, R.id.ll_titlename, "field 'llTitlename'", LinearLayout.class);
    target.llC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'llC'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvAreaSquare = Utils.findRequiredViewAsType(source, R.id.tv_area_square, "field 'tvAreaSquare'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", TagFlowLayout.class);
    // The bottom bar is cast to the app's own DetailBottomView type, so the layout must declare
    // that class under this id.
    target.mDetailBottomView = Utils.findRequiredViewAsType(source, R.id.mDetailBottomView, "field 'mDetailBottomView'", DetailBottomView.class);
  }

  @Override
  public void unbind() {
    RentingDetailActivity target = this.target;
    // Clearing target before the fields are nulled makes a second call to unbind throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is set back to null here, which drops this activity's
    // references to its views.
    target.rvHouseRse = null;
    target.rvOther = null;
    target.mvMap = null;
    target.bannerTop = null;
    target.tvTitle = null;
    target.llTitlename = null;
    target.llC = null;
    target.llShare = null;
    target.tvAreaSquare = null;
    target.rlLayout = null;
    target.tvArea = null;
    target.tvFace = null;
    target.tvRoom = null;
    target.tvFloor = null;
    target.tvShow = null;
    target.tvComment = null;
    target.recyclerView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tagView = null;
    target.mDetailBottomView = null;
  }
}
