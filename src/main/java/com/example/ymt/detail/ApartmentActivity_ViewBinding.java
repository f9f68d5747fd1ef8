/*
 * Connects ApartmentActivity's annotated fields and its click handler to the views of a layout.
 * The constructor looks up each view by id, casts it to the field's type and stores it on the
 * activity. Seven views also get a debouncing listener that forwards to onViewClicked. unbind
 * reverses this by clearing the activity's fields and the listeners, and it throws if called
 * twice. Binding must happen after the content view exists, because every lookup is required.
 */
package com.example.ymt.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.example.ymt.view.DetailBottomView;
import com.youth.banner.Banner;

public class ApartmentActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here marks the bindings as cleared.
     */
    private ApartmentActivity target;

    /**
     * Kept only so unbind can detach their listeners. tvZx and tvCollect are also fields; the
     * other five are click-only views.
     */
    private View viewTvZx;
    private View viewTvCollect;
    private View viewTvSubscribePriceChange;
    private View viewTvConsultLoan;
    private View viewTvHouseOther;
    private View viewTvShare;
    private View viewRlHouseParent;

    /**
     * Binds against the window's decor view, so the whole activity layout is searched.
     */
    public ApartmentActivity_ViewBinding(ApartmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApartmentActivity_ViewBinding(final ApartmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // string names the field in that error.
        target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSellType = Utils.findRequiredViewAsType(source, R.id.tv_sell_type, "field 'tvSellType'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvCg = Utils.findRequiredViewAsType(source, R.id.tv_cg, "field 'tvCg'", TextView.class);
        target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", TextView.class);
        target.tvLp = Utils.findRequiredViewAsType(source, R.id.tv_lp, "field 'tvLp'", TextView.class);
        target.ivZus = Utils.findRequiredViewAsType(source, R.id.iv_zus, "field 'ivZus'", ImageView.class);
        target.tvZxs = Utils.findRequiredViewAsType(source, R.id.tv_zxs, "field 'tvZxs'", TextView.class);
        target.tvXx = Utils.findRequiredViewAsType(source, R.id.tv_xx, "field 'tvXx'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // A view that is both a field and a click target is found once and then cast, so the field
        // and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.tv_zx, "field 'tvZx' and method 'onViewClicked'");
        target.tvZx = Utils.castView(view, R.id.tv_zx, "field 'tvZx'", TextView.class);
        viewTvZx = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvQthx = Utils.findRequiredViewAsType(source, R.id.tv_qthx, "field 'tvQthx'", TextView.class);
        target.rvBlphx = Utils.findRequiredViewAsType(source, R.id.rv_blphx, "field 'rvBlphx'", RecyclerView.class);
        target.rvGzchxdr = Utils.findRequiredViewAsType(source, R.id.rv_gzchxdr, "field 'rvGzchxdr'", RecyclerView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
        viewTvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDetailBottomView = Utils.findRequiredViewAsType(source, R.id.mDetailBottomView, "field 'mDetailBottomView'", DetailBottomView.class);
        // Click-only view: the description names only the method, since no field receives it.
        view = Utils.findRequiredView(source, R.id.tvSubscribePriceChange, "method 'onViewClicked'");
        viewTvSubscribePriceChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvConsultLoan, "method 'onViewClicked'");
        viewTvConsultLoan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHouseOther, "method 'onViewClicked'");
        viewTvHouseOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'");
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlHouseParent, "method 'onViewClicked'");
        viewRlHouseParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ApartmentActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the guard above fires on any later call.
        this.target = null;

        // Dropping the view references stops the activity from holding on to its layout.
        target.bannerTop = null;
        target.tvName = null;
        target.tvSellType = null;
        target.tvTotalPrice = null;
        target.tvArea = null;
        target.tvPrice = null;
        target.tvSf = null;
        target.tvType = null;
        target.tvCg = null;
        target.tvCx = null;
        target.tvLp = null;
        target.ivZus = null;
        target.tvZxs = null;
        target.tvXx = null;
        target.tvTime = null;
        target.tvZx = null;
        target.tvQthx = null;
        target.rvBlphx = null;
        target.rvGzchxdr = null;
        target.tvDescription = null;
        target.tvCollect = null;
        target.mDetailBottomView = null;

        // Listeners are removed before the references are dropped; none of these is null, because
        // the constructor required all seven views.
        viewTvZx.setOnClickListener(null);
        viewTvZx = null;
        viewTvCollect.setOnClickListener(null);
        viewTvCollect = null;
        viewTvSubscribePriceChange.setOnClickListener(null);
        viewTvSubscribePriceChange = null;
        viewTvConsultLoan.setOnClickListener(null);
        viewTvConsultLoan = null;
        viewTvHouseOther.setOnClickListener(null);
        viewTvHouseOther = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewRlHouseParent.setOnClickListener(null);
        viewRlHouseParent = null;
    }
}
