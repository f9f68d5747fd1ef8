/*
 * Looks up the review screen's views in a root view and stores them into the activity's
 * package-visible fields. Clicks on the four identity options and on the commit view all go to the
 * activity's single onViewClicked handler. The constructor must run after the activity's layout is
 * in place. unbind() must then run once, when the views are no longer wanted; it nulls every field
 * the constructor set and detaches the five listeners.
 */
package com.example.ymt.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

/**
 * Binds the review form's fields and routes the four identity options and tv_commit to
 * onViewClicked; unbind() clears both and may run only once.
 */
public class HouseCommentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind(); unbind() checks it and then nulls it.
     */
    private HouseCommentActivity target;

    /**
     * Kept apart from the activity's fields because unbind() nulls those fields before it detaches
     * listeners, and it needs these references to reach the five clickable views.
     */
    private View viewTvSf1;
    private View viewTvSf2;
    private View viewTvSf3;
    private View viewTvSf4;
    private View viewTvCommit;

    public HouseCommentActivity_ViewBinding(HouseCommentActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public HouseCommentActivity_ViewBinding(final HouseCommentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, with the quoted description in the
        // message, when the id is absent or the view has another type. A throw partway through
        // leaves the earlier fields set and listeners attached, and no binder is returned to undo
        // them.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sf_1, "field 'tvSf1' and method 'onViewClicked'");
        target.tvSf1 = Utils.castView(view, R.id.tv_sf_1, "field 'tvSf1'", TextView.class);
        viewTvSf1 = view;
        // The listener captures the constructor's target parameter, not this.target, so it keeps
        // calling into the activity until unbind() replaces it. The debouncing base class filters
        // repeated taps that arrive in quick succession before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sf_2, "field 'tvSf2' and method 'onViewClicked'");
        target.tvSf2 = Utils.castView(view, R.id.tv_sf_2, "field 'tvSf2'", TextView.class);
        viewTvSf2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sf_3, "field 'tvSf3' and method 'onViewClicked'");
        target.tvSf3 = Utils.castView(view, R.id.tv_sf_3, "field 'tvSf3'", TextView.class);
        viewTvSf3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sf_4, "field 'tvSf4' and method 'onViewClicked'");
        target.tvSf4 = Utils.castView(view, R.id.tv_sf_4, "field 'tvSf4'", TextView.class);
        viewTvSf4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvJm = Utils.findRequiredViewAsType(source, R.id.tv_jm, "field 'tvJm'", TextView.class);
        target.tvSellType = Utils.findRequiredViewAsType(source, R.id.tv_sell_type, "field 'tvSellType'", TextView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        // All five listeners call the same method, so onViewClicked must tell the commit view
        // apart from the identity options by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPhotoSelectRV = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mPhotoSelectRV'", RecyclerView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", AppCompatRatingBar.class);
    }

    @Override
    public void unbind() {
        HouseCommentActivity target = this.target;
        // A second unbind() throws here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvLoc = null;
        target.tvSf1 = null;
        target.tvSf2 = null;
        target.tvSf3 = null;
        target.tvSf4 = null;
        target.ivImg = null;
        target.tvPrice = null;
        target.tvJm = null;
        target.tvSellType = null;
        target.et = null;
        target.tvCommit = null;
        target.mPhotoSelectRV = null;
        target.mRatingBar = null;

        // Listeners are removed last, through the saved view references, because target.tvSf1 and
        // the others are already null at this point. Removing them stops the captured activity
        // from receiving clicks after unbinding.
        viewTvSf1.setOnClickListener(null);
        viewTvSf1 = null;
        viewTvSf2.setOnClickListener(null);
        viewTvSf2 = null;
        viewTvSf3.setOnClickListener(null);
        viewTvSf3 = null;
        viewTvSf4.setOnClickListener(null);
        viewTvSf4 = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
    }
}
