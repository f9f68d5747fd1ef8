// Stand-in for the DropDownMenu class of the com.yyydjk.library library, written for this app.
// A row of tabs above a content view. Tapping a tab drops its pop-up view over the content with a
// dimmed mask below it; tapping the same tab, the mask or calling closeMenu() closes it.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {

    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int SELECTED_COLOR = Color.parseColor("#0091FF");
    private static final int MASK_COLOR = 0x88888888;

    private final LinearLayout mTabBar;
    private final FrameLayout mContainer;
    private final View mMask;
    private final FrameLayout mPopupContainer;
    private final List<TextView> mTabs = new ArrayList<>();
    private final List<View> mPopups = new ArrayList<>();
    private int mCurrentTab = -1;

    /**
     * Only the base view reads attrs, so the tab colours, arrow shapes and mask colour are the
     * fixed values above. The library reads its own attributes for the text colours, menu icons,
     * mask colour and text size.
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        mTabBar.setBackgroundColor(Color.WHITE);
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));

        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mMask = new View(context);
        mMask.setBackgroundColor(MASK_COLOR);
        mMask.setVisibility(GONE);
        mMask.setOnClickListener(v -> closeMenu());

        mPopupContainer = new FrameLayout(context);
        mPopupContainer.setBackgroundColor(Color.WHITE);
        mPopupContainer.setVisibility(GONE);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * Builds one tab per text; popupViews are paired with the tabs by position, and contentView
     * fills the space below the tabs.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException(
                    "tabTexts.size() should be equal popupViews.size()");
        }
        mTabBar.removeAllViews();
        mTabs.clear();
        mPopups.clear();
        mContainer.removeAllViews();
        mPopupContainer.removeAllViews();
        mCurrentTab = -1;

        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setCompoundDrawablePadding(dp(4));
            final int index = i;
            tab.setOnClickListener(v -> onTabClick(index));
            mTabs.add(tab);
            styleTab(tab, false);
            mTabBar.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }

        if (contentView != null) {
            detach(contentView);
            mContainer.addView(contentView, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mContainer.addView(mMask, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContainer.addView(mPopupContainer, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (View popup : popupViews) {
            detach(popup);
            popup.setVisibility(GONE);
            mPopupContainer.addView(popup, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mPopups.add(popup);
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The pop-up and mask appear and vanish at once, with no animation. The library slides the
     * menu in and out and fades the mask.
     */
    private void onTabClick(int index) {
        if (mCurrentTab == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < mPopups.size(); i++) {
            boolean open = i == index;
            mPopups.get(i).setVisibility(open ? VISIBLE : GONE);
            styleTab(mTabs.get(i), open);
        }
        mPopupContainer.setVisibility(VISIBLE);
        mMask.setVisibility(VISIBLE);
        mCurrentTab = index;
    }

    private void styleTab(TextView tab, boolean open) {
        int color = open ? SELECTED_COLOR : TEXT_COLOR;
        tab.setTextColor(color);
        tab.setCompoundDrawables(null, null, arrow(color, open), null);
    }

    /**
     * A small triangle pointing down when closed and up when open.
     */
    private ShapeDrawable arrow(int color, boolean up) {
        Path path = new Path();
        if (up) {
            path.moveTo(0, 1);
            path.lineTo(2, 1);
            path.lineTo(1, 0);
        } else {
            path.moveTo(0, 0);
            path.lineTo(2, 0);
            path.lineTo(1, 1);
        }
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 2, 1));
        drawable.getPaint().setColor(color);
        drawable.setBounds(0, 0, dp(8), dp(4));
        return drawable;
    }

    /**
     * Hides the open pop-up and its mask; does nothing when none is open.
     */
    public void closeMenu() {
        if (mCurrentTab == -1) {
            return;
        }
        for (int i = 0; i < mPopups.size(); i++) {
            mPopups.get(i).setVisibility(GONE);
            styleTab(mTabs.get(i), false);
        }
        mPopupContainer.setVisibility(GONE);
        mMask.setVisibility(GONE);
        mCurrentTab = -1;
    }
}
