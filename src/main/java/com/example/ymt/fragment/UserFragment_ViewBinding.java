/*
 * Connects a UserFragment to the views of its inflated layout and routes their clicks back to it,
 * using the Butter Knife Unbinder contract. The constructor looks up each view id under the source
 * view, stores typed references in the fragment's fields, and attaches a debouncing click listener
 * to twenty of the views, all forwarding to the fragment's single onViewClicked method. Views that
 * only take clicks are kept in this object's own fields, so unbind can detach their listeners
 * later. unbind clears the fragment's fields and those listeners, and it may run only once per
 * binding.
 */
package com.example.ymt.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ymt.R;

/**
 * One instance serves one fragment view hierarchy; a new view needs a new binding, and the old one
 * should be unbound first.
 */
public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as proof that the bindings were
     * already cleared.
     */
    private UserFragment target;

    /**
     * These twenty fields keep the clickable views, including those that never reach a fragment
     * field, so unbind can remove every listener set here without searching the hierarchy again.
     */
    private View btCashView;
    private View tvUserNameView;
    private View tvCashView;
    private View imgPortraitView;
    private View tvMyTeamView;
    private View tvMyRightView;
    private View tvMyServiceView;
    private View tvMyBrowserView;
    private View imgAdView;
    private View rlCollectView;
    private View rl2View;
    private View rl3View;
    private View rl4View;
    private View rl5View;
    private View rl6View;
    private View rl7View;
    private View rl8View;
    private View rlQuestionsView;
    private View signInEverydayView;
    private View activityEverydayView;

    /**
     * The source must be a view that contains every id used below; Butter Knife's required lookups
     * fail at once on the first id that is absent, and the error message includes the quoted
     * description.
     */
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        // A single local variable is reused for each clickable view, so each view must be saved
        // into its own field before the variable moves on to the next lookup.
        View view;
        // The description names both the field and the method because this one view is used for
        // each; the library uses it only in the error message.
        view = Utils.findRequiredView(source, R.id.bt_cash, "field 'btCash' and method 'onViewClicked'");
        // castView checks the found view against Button before the assignment, so a layout that
        // uses a different widget for this id fails here and not later in the fragment.
        target.btCash = Utils.castView(view, R.id.bt_cash, "field 'btCash'", Button.class);
        btCashView = view;
        // DebouncingOnClickListener passes a click on only when it is not being suppressed after a
        // recent click, which keeps a fast double tap from starting the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener calls this same method with the clicked view, so onViewClicked
                // has to tell the views apart, for example by their id; a new clickable id needs a
                // case there too.
                target.onViewClicked(clicked);
            }
        });
        // The user name text both shows data and takes clicks, so it follows the same four steps:
        // find, cast into the field, keep, and listen.
        view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        tvUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views that only show data or hold children get one typed lookup straight into the
        // fragment field; no listener is attached, so unbind has only the field to clear.
        target.tvUserSchool = Utils.findRequiredViewAsType(source, R.id.tvUserSchool, "field 'tvUserSchool'", TextView.class);
        // personalParent is a RecyclerView, so its adapter and layout manager have to be set by
        // the fragment after binding; this line only stores the reference.
        target.personalParent = Utils.findRequiredViewAsType(source, R.id.personalParent, "field 'personalParent'", RecyclerView.class);
        target.brokerParent = Utils.findRequiredViewAsType(source, R.id.brokerParent, "field 'brokerParent'", LinearLayout.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        // tv_cash is a separate id from bt_cash above, and both forward to the same handler, so
        // the handler sees two different views for what may be one action.
        view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
        target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
        tvCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llCash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'llCash'", LinearLayout.class);
        target.llCashs = Utils.findRequiredViewAsType(source, R.id.ll_cashs, "field 'llCashs'", LinearLayout.class);
        // The portrait image takes clicks, while layoutUserPortrait, its surrounding layout bound
        // just after it, does not.
        view = Utils.findRequiredView(source, R.id.img_portrait, "field 'imgPortrait' and method 'onViewClicked'");
        target.imgPortrait = Utils.castView(view, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
        imgPortraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutUserPortrait = Utils.findRequiredViewAsType(source, R.id.layout_user_portrait, "field 'layoutUserPortrait'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_my_team, "field 'tvMyTeam' and method 'onViewClicked'");
        target.tvMyTeam = Utils.castView(view, R.id.tv_my_team, "field 'tvMyTeam'", TextView.class);
        tvMyTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_right, "field 'tvMyRight' and method 'onViewClicked'");
        target.tvMyRight = Utils.castView(view, R.id.tv_my_right, "field 'tvMyRight'", TextView.class);
        tvMyRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_service, "field 'tvMyService' and method 'onViewClicked'");
        target.tvMyService = Utils.castView(view, R.id.tv_my_service, "field 'tvMyService'", TextView.class);
        tvMyServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_browser, "field 'tvMyBrowser' and method 'onViewClicked'");
        target.tvMyBrowser = Utils.castView(view, R.id.tv_my_browser, "field 'tvMyBrowser'", TextView.class);
        tvMyBrowserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // imgAd is the last view that both fills a fragment field and takes clicks; from the
        // lookups after the plain fields onward, clickable views are kept only here.
        view = Utils.findRequiredView(source, R.id.img_ad, "field 'imgAd' and method 'onViewClicked'");
        target.imgAd = Utils.castView(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
        imgAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llMy is the only ConstraintLayout in this binding, so the layout has to use that exact
        // class for this id or the type check fails.
        target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", ConstraintLayout.class);
        target.tvUtilsText = Utils.findRequiredViewAsType(source, R.id.tvUtilsText, "field 'tvUtilsText'", TextView.class);
        target.tvIntegralValue = Utils.findRequiredViewAsType(source, R.id.tv_integral_value, "field 'tvIntegralValue'", TextView.class);
        target.llIntegralToReceive = Utils.findRequiredViewAsType(source, R.id.ll_integral_to_receive, "field 'llIntegralToReceive'", LinearLayout.class);
        target.llIntegralTask = Utils.findRequiredViewAsType(source, R.id.ll_integral_task, "field 'llIntegralTask'", LinearLayout.class);
        target.tvLuckyWheelRemark = Utils.findRequiredViewAsType(source, R.id.tv_lucky_wheel_remark, "field 'tvLuckyWheelRemark'", TextView.class);
        // With only "method 'onViewClicked'" in the description, this view has no field in the
        // fragment; the fragment can reach it only through the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onViewClicked'");
        rlCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rl_2 through rl_8 are seven rows with the same handling; their order here decides
        // nothing, since each one forwards only its own view.
        view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
        rl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_3, "method 'onViewClicked'");
        rl3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_4, "method 'onViewClicked'");
        rl4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_5, "method 'onViewClicked'");
        rl5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_6, "method 'onViewClicked'");
        rl6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_7, "method 'onViewClicked'");
        rl7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_8, "method 'onViewClicked'");
        rl8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_questions, "method 'onViewClicked'");
        rlQuestionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The daily sign-in entry is bound by id only, so a layout that lacks it fails at bind
        // time even if the fragment never reads it.
        view = Utils.findRequiredView(source, R.id.sign_in_everyday, "method 'onViewClicked'");
        signInEverydayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The final lookup; once it returns, every field and every listener is set, and a failure
        // at any earlier lookup throws from the constructor before the rest is bound.
        view = Utils.findRequiredView(source, R.id.activity_everyday, "method 'onViewClicked'");
        activityEverydayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Should run when the fragment's view is destroyed, so that the fragment stops holding views
     * it no longer shows and the views stop calling into the fragment.
     */
    @Override
    public void unbind() {
        // The target is copied into a local variable before the field is nulled, so the clearing
        // below still has the fragment to work on.
        UserFragment target = this.target;
        // A second call throws instead of passing silently, which exposes a duplicate unbind in
        // the caller's lifecycle handling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before any other step means that even if a later step throws, a
        // repeated call still meets the guard above.
        this.target = null;

        // All twenty-two fragment fields set by the constructor are cleared, including the nine
        // that also have listeners; the views themselves stay as they are.
        target.btCash = null;
        target.tvUserName = null;
        target.tvUserSchool = null;
        target.personalParent = null;
        target.brokerParent = null;
        target.llName = null;
        target.tvCash = null;
        target.llCash = null;
        target.llCashs = null;
        target.imgPortrait = null;
        target.layoutUserPortrait = null;
        target.tvMyTeam = null;
        target.tvMyRight = null;
        target.tvMyService = null;
        target.tvMyBrowser = null;
        target.imgAd = null;
        target.llMy = null;
        target.tvUtilsText = null;
        target.tvIntegralValue = null;
        target.llIntegralToReceive = null;
        target.llIntegralTask = null;
        target.tvLuckyWheelRemark = null;

        // Each listener is removed and then the stored view is nulled; removing a listener on a
        // field that is already null would throw, which the guard above rules out.
        btCashView.setOnClickListener(null);
        btCashView = null;
        tvUserNameView.setOnClickListener(null);
        tvUserNameView = null;
        tvCashView.setOnClickListener(null);
        tvCashView = null;
        imgPortraitView.setOnClickListener(null);
        imgPortraitView = null;
        tvMyTeamView.setOnClickListener(null);
        tvMyTeamView = null;
        tvMyRightView.setOnClickListener(null);
        tvMyRightView = null;
        tvMyServiceView.setOnClickListener(null);
        tvMyServiceView = null;
        tvMyBrowserView.setOnClickListener(null);
        tvMyBrowserView = null;
        imgAdView.setOnClickListener(null);
        imgAdView = null;
        rlCollectView.setOnClickListener(null);
        rlCollectView = null;
        rl2View.setOnClickListener(null);
        rl2View = null;
        rl3View.setOnClickListener(null);
        rl3View = null;
        rl4View.setOnClickListener(null);
        rl4View = null;
        rl5View.setOnClickListener(null);
        rl5View = null;
        rl6View.setOnClickListener(null);
        rl6View = null;
        rl7View.setOnClickListener(null);
        rl7View = null;
        rl8View.setOnClickListener(null);
        rl8View = null;
        rlQuestionsView.setOnClickListener(null);
        rlQuestionsView = null;
        signInEverydayView.setOnClickListener(null);
        signInEverydayView = null;
        // After this last pair, this object keeps no view or fragment references, and calling
        // unbind again only throws the IllegalStateException.
        activityEverydayView.setOnClickListener(null);
        activityEverydayView = null;
    }
}
