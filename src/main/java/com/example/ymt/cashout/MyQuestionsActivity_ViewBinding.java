/*
 * Wires MyQuestionsActivity's views: the constructor looks up the text field and list by id into
 * the target's fields and attaches a debounced click listener on btSubmit that calls
 * onViewClicked; unbind reverses this. Lookups fail fast if a view is missing or has the wrong
 * type.
 */
package com.example.ymt.cashout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

public class MyQuestionsActivity_ViewBinding implements Unbinder {
    private MyQuestionsActivity target;

    private View view7f0800b7;

    public MyQuestionsActivity_ViewBinding(MyQuestionsActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public MyQuestionsActivity_ViewBinding(final MyQuestionsActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", ContainsEmojiEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onViewClicked'");
        view7f0800b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyQuestionsActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.mRecyclerView = null;

        view7f0800b7.setOnClickListener(null);
        view7f0800b7 = null;
    }
}
