/*
 * Looks up the title and list views of SearchMatchView by id and assigns them to its fields,
 * failing with the given field description if either is absent; unbind clears them again.
 */
package com.example.ymt.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class SearchMatchView_ViewBinding implements Unbinder {
    private SearchMatchView target;

    public SearchMatchView_ViewBinding(SearchMatchView target) {
        // Uses the target itself as the root view to search.
        this(target, target);
    }

    public SearchMatchView_ViewBinding(SearchMatchView target, View source) {
        this.target = target;

        target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tvSearchTitle, "field 'tvSearchTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchMatchView target = this.target;
        // A second unbind throws, since the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchTitle = null;
        target.mRecyclerView = null;
    }
}
