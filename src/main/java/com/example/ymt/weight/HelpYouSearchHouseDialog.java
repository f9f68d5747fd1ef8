/*
 * Popup showing one image loaded from a URL, with a close button. Tapping the image runs the
 * caller's listener and then dismisses. It uses BaseCustomDialog without a presenter, and the
 * caller still has to call show().
 */
package com.example.ymt.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.ymt.R;

/**
 * 帮你找房弹框
 */
public class HelpYouSearchHouseDialog extends BaseCustomDialog {

    @BindView(R.id.ivMain)
    ImageView ivMain;

    private View.OnClickListener mainClickListener;

    /**
     * @param context
     * @param imgUrl        图片地址
     * @param clickListener 监听
     */
    public HelpYouSearchHouseDialog(Context context, String imgUrl, View.OnClickListener clickListener) {
        super(context);
        // ivMain can be used here only because the base constructor has already inflated and bound
        // the layout. The listener is stored before the dialog can be shown, so no click can miss
        // it.
        Glide.with(context).load(imgUrl).into(ivMain);
        mainClickListener = clickListener;
    }

    @OnClick({R.id.ivClose, R.id.ivMain})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivClose) {
            dismiss();
        } else if (view.getId() == R.id.ivMain) {
            if (mainClickListener != null) {
                mainClickListener.onClick(view);
            }
            dismiss();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_help_you_search_house;
    }

}
