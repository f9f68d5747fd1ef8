/*
 * Wires three views from the activity's layout into its fields, and clears them again on unbind.
 * The one-argument constructor looks views up under the window's decor view, while the
 * two-argument one uses any root it is given. Unbind may run only once, and afterwards the
 * activity's view fields are null.
 */
package com.example.ymt.information;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyAskDetailsActivity_ViewBinding implements Unbinder {
    private BuyAskDetailsActivity target;

    @UiThread
    public BuyAskDetailsActivity_ViewBinding(BuyAskDetailsActivity target) {
        // Uses the decor view as the lookup root, so the activity's content must already be set or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyAskDetailsActivity_ViewBinding(BuyAskDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so
        // the layout must hold all three ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.ivActivity = Utils.findRequiredViewAsType(source, R.id.ivActivity, "field 'ivActivity'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyAskDetailsActivity target = this.target;
        // A second unbind reaches this throw because the first call cleared target just below.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.ivActivity = null;
    }
}
