package com.example.ymt.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

/**
 * Banner indicator that shows "current/total" (1-based) as white text on a translucent dark
 * pill at the bottom right of the banner.
 */
public class NumberIndicator extends BaseIndicator {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBgRect = new RectF();
    private final int mPaddingH;
    private final int mPaddingV;

    public NumberIndicator(Context context) {
        this(context, null);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(BannerUtils.dp2px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mBgPaint.setColor(Color.parseColor("#66000000"));
        mPaddingH = BannerUtils.dp2px(8);
        mPaddingV = BannerUtils.dp2px(2);
        int margin = BannerUtils.dp2px(12);
        // Read when the banner attaches the indicator, so it has to be set before that.
        config.setGravity(IndicatorConfig.Direction.RIGHT);
        config.setMargins(new IndicatorConfig.Margins(margin, margin, margin, margin));
    }

    private String getText() {
        int count = config.getIndicatorSize();
        if (count <= 0) {
            return "";
        }
        return (config.getCurrentPosition() + 1) + "/" + count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (config.getIndicatorSize() <= 1) {
            // Nothing to show for zero or one page.
            setMeasuredDimension(0, 0);
            return;
        }
        // Wide enough for the largest text, so the pill keeps its size while paging.
        String widest = config.getIndicatorSize() + "/" + config.getIndicatorSize();
        int width = (int) Math.ceil(mPaint.measureText(widest)) + mPaddingH * 2;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + mPaddingV * 2;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        mBgRect.set(0, 0, getWidth(), getHeight());
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(mBgRect, radius, radius, mBgPaint);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(getText(), getWidth() / 2f, baseline, mPaint);
    }
}
