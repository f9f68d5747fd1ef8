/*
 * ButterKnife binder for PoiAroundSearchActivity: it looks up the RecyclerView and the
 * DetailBottomView by id and assigns them to the activity's package-visible fields. unbind clears
 * those fields and drops the activity reference.
 */
package com.example.ymt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.view.DetailBottomView;

public class PoiAroundSearchActivity_ViewBinding implements Unbinder {
    private PoiAroundSearchActivity target;

    public PoiAroundSearchActivity_ViewBinding(PoiAroundSearchActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PoiAroundSearchActivity_ViewBinding(PoiAroundSearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, naming the field
        // in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mDetailBottomView = Utils.findRequiredViewAsType(source, R.id.mDetailBottomView, "field 'mDetailBottomView'", DetailBottomView.class);
    }

    @Override
    public void unbind() {
        PoiAroundSearchActivity target = this.target;
        // A second unbind call fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mDetailBottomView = null;
    }
}
