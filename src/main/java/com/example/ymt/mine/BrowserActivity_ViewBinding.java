/*
 * Copies the two views out of the activity's layout into its fields and clears them again on
 * unbind, which is why BrowserActivity.showError checks mSmartRefreshLayout for null. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given.
 */
package com.example.ymt.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the list and refresh views of layout_refresh_recyclerview; unbind() is single-use.
 */
public class BrowserActivity_ViewBinding implements Unbinder {
    private BrowserActivity target;

    public BrowserActivity_ViewBinding(BrowserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // the quoted field name appears in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BrowserActivity target = this.target;
        // target doubles as the bound flag, so a second unbind() fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be collected even while the activity itself
        // is still referenced.
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
