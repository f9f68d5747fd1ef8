/*
 * Base fragment that inflates the subclass layout once, binds it with ButterKnife and calls the
 * initView hook. On each resume it styles the status bar around a "toolbar"-tagged view. It
 * answers BaseView calls with a toast and a wait dialog, and it releases the binding in onDestroy.
 */
package com.example.ymt.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ymt.R;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.WaitDialog;

import server.BaseView;

public abstract class BaseFragment extends Fragment implements BaseView {
    private Unbinder unbinder;
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the view is recreated the same instance is returned
        // and bound again instead of being inflated anew.
        if (mRootView == null) {
            mRootView = inflater.inflate(getContentView(), container, false);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        // initView runs after binding, so bound fields are ready inside it; the default body does
        // nothing.
        initView(mRootView);
        setHasOptionsMenu(true);
        return mRootView;
    }

    protected void initView(View v){

    }

    protected abstract int getContentView();

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is set up only when the layout has a view tagged "toolbar", and this is
        // repeated on every resume.
        View toolBarView = mRootView.findViewWithTag("toolbar");
        if (toolBarView != null) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .titleBar(toolBarView)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .statusBarColor(R.color.transparent)
                    .init();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void showLoading(String msg) {
        // The cast needs the host activity to be an AppCompatActivity.
        WaitDialog.show((AppCompatActivity) getActivity(), msg);
    }

    @Override
    public void stopLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }
}
