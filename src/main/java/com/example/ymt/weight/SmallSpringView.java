/*
 * Frame layout that inflates layout_small_spring into itself and is the click listener for its
 * ivSpring image. show and dismiss only switch visibility between VISIBLE and GONE, so the view
 * stays attached and keeps its children.
 */
package com.example.ymt.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.example.ymt.R;

public class SmallSpringView extends FrameLayout implements View.OnClickListener {
    public SmallSpringView(Context context) {
        // The two shorter constructors both lead to the three-argument one, with null attributes
        // and default style 0.
        this(context, null);
    }

    public SmallSpringView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallSpringView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Inflating with this as root attaches the layout and returns this, so findViewById
        // searches the newly added children.
        inflate(context, R.layout.layout_small_spring, this)
                .findViewById(R.id.ivSpring).setOnClickListener(this);

    }

    public void dismiss() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {

    }
}
