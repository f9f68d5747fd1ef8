package com.example.ymt.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The countdown ball MainActivity lays over the screen while a browse task is timed; its text,
 * background and position are all set by MainActivity.
 */
public class RecordScreenView extends AppCompatTextView {

    public RecordScreenView(Context context) {
        super(context);
    }

    public RecordScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
