/*
 * Binds BuyAskListFragment's RecyclerView and SmartRefreshLayout from a given root view, and
 * unbind sets both back to null. A second unbind throws IllegalStateException, because the first
 * call clears the target reference.
 */
package com.example.ymt.information;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyAskListFragment_ViewBinding implements Unbinder {
    private BuyAskListFragment target;

    @UiThread
    public BuyAskListFragment_ViewBinding(BuyAskListFragment target, View source) {
        this.target = target;

        // Both ids must exist under the given root, or the lookup throws.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyAskListFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
