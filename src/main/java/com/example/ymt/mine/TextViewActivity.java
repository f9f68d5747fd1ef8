/*
 * Shows a title and an HTML body that arrive as intent extras. start() writes both under the
 * EXTRA_ keys that onCreate reads back, so the keys must stay the same on both sides. Null extras
 * become empty strings before use.
 */
package com.example.ymt.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

/**
 * Shows a title in the toolbar and a rich-text (HTML) body.
 */
public class TextViewActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";

    @Override
    protected int getContentView() {
        return R.layout.activity_text_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when the caller passed null or omitted the extra, and the next
        // lines default it.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        setActivityTitle(title == null ? "" : title);
        TextView tvContent = findViewById(R.id.tvTextContent);
        // A missing content shows an empty page.
        RichText.from(content == null ? "" : content).autoFix(false).into(tvContent);
    }

    /**
     * Either string may be null; the screen then shows an empty title or body. The activity is
     * launched with no extra intent flags.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, TextViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        context.startActivity(intent);
    }
}
