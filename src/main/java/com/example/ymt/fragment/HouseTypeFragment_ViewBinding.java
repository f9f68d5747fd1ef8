/*
 * The constructor finds both views in the inflated root and writes them into the fragment's
 * package-visible fields. It fails at once if an id is missing or the view has another type.
 * unbind() clears those fields and its own target reference.
 */
package com.example.ymt.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout and list of fragment_refresh_recycler; unbind() is single-use.
 */
public class HouseTypeFragment_ViewBinding implements Unbinder {
    private HouseTypeFragment target;

    public HouseTypeFragment_ViewBinding(HouseTypeFragment target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HouseTypeFragment target = this.target;
        // A second call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, HouseTypeFragment.showError skips the refresh layout, so an error
        // arriving after teardown is ignored.
        target.mSmartRefreshLayout = null;
        target.recyclerView = null;
    }
}
