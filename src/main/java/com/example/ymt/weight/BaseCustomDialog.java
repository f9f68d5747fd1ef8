/*
 * Base for dialogs that inflate a layout, show it through the CustomDialog library and can own a
 * presenter whose lifetime follows the dialog. The constructor inflates getContentView(), binds
 * annotated views to this, then creates and subscribes the presenter. show() attaches the view to
 * an activity and unsubscribes the presenter on dismiss. Because these steps run inside the base
 * constructor, subclass fields are still unassigned when getContentView and createPresenter are
 * called.
 */
package com.example.ymt.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.WaitDialog;

import server.BasePresenter;
import server.BaseView;

/**
 * 一个抽象类，所有的CustomDialog需要继承它
 */
public abstract class BaseCustomDialog<P extends BasePresenter> implements BaseView {
    protected Context mContext;
    protected CustomDialog mCustomDialog;
    protected View mRootView;
    protected P mPresenter;

    public BaseCustomDialog(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(getContentView(), null);
        ButterKnife.bind(this, mRootView);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    protected abstract int getContentView();

    public CustomDialog show() {
        return show(CustomDialog.ALIGN.DEFAULT);
    }

    public CustomDialog show(CustomDialog.ALIGN align) {
        // mContext must be an AppCompatActivity here, otherwise the cast throws.
        mCustomDialog = CustomDialog.show((AppCompatActivity) mContext, mRootView, null);
        mCustomDialog.setAlign(align);
        mCustomDialog.setOnDismissListener(() -> {
            if (mPresenter != null) {
                mPresenter.unSubscribe();
            }
        });
        return mCustomDialog;
    }

    public void dismiss() {
        mCustomDialog.doDismiss();
    }

    /**
     * Replaces the dismiss listener set in show(), so it repeats the unsubscribe before calling
     * the caller's listener; like dismiss(), it needs show() to have run first, because
     * mCustomDialog is assigned only there.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        mCustomDialog.setOnDismissListener(() -> {
            if (mPresenter != null) {
                mPresenter.unSubscribe();
            }
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        WaitDialog.show((AppCompatActivity) mContext, msg);
    }

    @Override
    public void stopLoading() {
        WaitDialog.dismiss();
    }

    protected P createPresenter() {
        return null;
    }

}
