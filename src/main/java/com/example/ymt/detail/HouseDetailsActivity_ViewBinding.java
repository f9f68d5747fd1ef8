/*
 * Looks up the house detail screen's views in a root view and stores forty of them into the
 * activity's package-visible fields. It also attaches debounced click listeners to 23 views, and
 * each of those listeners calls the activity's single onViewClicked handler. Four clickable views
 * (tvMap, tvCollect, tvShare, rlBuildingInfo) are both stored and listened to; the other 19 get
 * only a listener, so their sole reference lives in this binder. The constructor must run after
 * the layout is set, and unbind() must be called once to null the forty fields and detach all 23
 * listeners.
 */
package com.example.ymt.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;
import com.example.ymt.view.DetailBottomView;
import com.example.ymt.weight.MapContainer;

/**
 * Binds the annotated HouseDetailsActivity fields and routes clicks on the 23 action views to
 * onViewClicked; unbind() clears both and may run only once.
 */
public class HouseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind(); unbind() checks it first and nulls it
     * before clearing anything else.
     */
    private HouseDetailsActivity target;

    /**
     * One reference per clickable view, 23 in all. Nineteen of these views have no field on the
     * activity, so these references are the only way unbind() can reach them to remove their
     * listeners.
     */
    private View viewTvWantAsk;
    private View viewTvSubscribePriceChange;
    private View viewTvSubscribeOpen;
    private View viewTvLowPrice;
    private View viewFlGetUpdate;
    private View viewTvPrivateCarApply;
    private View viewTvMoreBuilding;
    private View viewTvBrokerCommentMore;
    private View viewTvTypeMore;
    private View viewTvMap;
    private View viewTvZxrx;
    private View viewTvAsk;
    private View viewTvUserCommentMore;
    private View viewTvHadoop;
    private View viewRlQuestions;
    private View viewRlRank;
    private View viewRlCall;
    private View viewRlArticle;
    private View viewRlBuildingInfo;
    private View viewRlMoreHouse;
    private View viewTvWholeCity;
    private View viewTvCollect;
    private View viewTvShare;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the first required lookup throws.
     */
    public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures this parameter. The
     * listeners therefore keep a reference to the activity for as long as they stay attached to
     * their views.
     */
    public HouseDetailsActivity_ViewBinding(final HouseDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup checks the view's type. For example, if R.id.mapContainer is missing or is
        // not a MapContainer, IllegalStateException is thrown with "field 'mapContainer'" in its
        // message. Any throw leaves the bindings made so far in place, with no binder returned to
        // unbind them.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LabelsView.class);
        target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
        // tvMap is found once and used twice: castView stores it as a TextView field, and the same
        // view object receives the listener. The description names both uses, so a failed lookup
        // reports each of them.
        view = Utils.findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'onViewClicked'");
        target.tvMap = Utils.castView(view, R.id.tv_map, "field 'tvMap'", TextView.class);
        viewTvMap = view;
        // Debounced so that repeated taps in quick succession are filtered before doClick. It
        // passes the clicked view, so onViewClicked must branch on v.getId() to tell the 23
        // sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain field binding with no listener; from here to the next findRequiredView call, views
        // are only stored.
        target.tvPlatformNumber = Utils.findRequiredViewAsType(source, R.id.tvPlatformNumber, "field 'tvPlatformNumber'", TextView.class);
        target.ivActivity = Utils.findRequiredViewAsType(source, R.id.ivActivity, "field 'ivActivity'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
        viewTvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_zus = Utils.findRequiredViewAsType(source, R.id.iv_zus, "field 'iv_zus'", ImageView.class);
        target.tvZxsName = Utils.findRequiredViewAsType(source, R.id.tv_zxs_name, "field 'tvZxsName'", TextView.class);
        target.tvZxsTime = Utils.findRequiredViewAsType(source, R.id.tv_zxs_time, "field 'tvZxsTime'", TextView.class);
        target.tvZxsZan = Utils.findRequiredViewAsType(source, R.id.tv_zxs_zan, "field 'tvZxsZan'", TextView.class);
        // rb1 to rb5 and rgMap are stored without any listener from this binder, so any reaction
        // to a checked change has to be registered by the activity itself.
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
        target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
        target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
        target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb5, "field 'rb5'", RadioButton.class);
        target.rgMap = Utils.findRequiredViewAsType(source, R.id.rgMap, "field 'rgMap'", RadioGroup.class);
        target.llRecommendBroker = Utils.findRequiredViewAsType(source, R.id.llRecommendBroker, "field 'llRecommendBroker'", LinearLayout.class);
        target.llHouseType = Utils.findRequiredViewAsType(source, R.id.llHouseType, "field 'llHouseType'", LinearLayout.class);
        target.llAround = Utils.findRequiredViewAsType(source, R.id.llAround, "field 'llAround'", LinearLayout.class);
        target.tvHouseTypeNumber = Utils.findRequiredViewAsType(source, R.id.tvHouseTypeNumber, "field 'tvHouseTypeNumber'", TextView.class);
        target.llQuestions = Utils.findRequiredViewAsType(source, R.id.llQuestions, "field 'llQuestions'", LinearLayout.class);
        target.tvArticleNumber = Utils.findRequiredViewAsType(source, R.id.tv_article_number, "field 'tvArticleNumber'", TextView.class);
        target.llBrokerComment = Utils.findRequiredViewAsType(source, R.id.llBrokerComment, "field 'llBrokerComment'", LinearLayout.class);
        target.tvBrokerCommentNumber = Utils.findRequiredViewAsType(source, R.id.tvBrokerCommentNumber, "field 'tvBrokerCommentNumber'", TextView.class);
        target.tvArtiTime = Utils.findRequiredViewAsType(source, R.id.tv_arti_time, "field 'tvArtiTime'", TextView.class);
        target.tvArtiType = Utils.findRequiredViewAsType(source, R.id.tv_arti_type, "field 'tvArtiType'", TextView.class);
        target.tvArtiWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_arti_watch_num, "field 'tvArtiWatchNum'", TextView.class);
        target.tvArtiTitle = Utils.findRequiredViewAsType(source, R.id.tv_arti_title, "field 'tvArtiTitle'", TextView.class);
        target.tvHouseTrendTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseTrendTitle, "field 'tvHouseTrendTitle'", TextView.class);
        target.tvPermitCert = Utils.findRequiredViewAsType(source, R.id.tvPermitCert, "field 'tvPermitCert'", TextView.class);
        target.tvPermitCertTitle = Utils.findRequiredViewAsType(source, R.id.tvPermitCertTitle, "field 'tvPermitCertTitle'", TextView.class);
        target.tvPrivateCarTip = Utils.findRequiredViewAsType(source, R.id.tvPrivateCarTip, "field 'tvPrivateCarTip'", TextView.class);
        target.llOtherBuilding = Utils.findRequiredViewAsType(source, R.id.llOtherBuilding, "field 'llOtherBuilding'", LinearLayout.class);
        // The only layout container here that is both stored as a field and made clickable;
        // castView requires it to be a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rlBuildingInfo, "field 'rlBuildingInfo' and method 'onViewClicked'");
        target.rlBuildingInfo = Utils.castView(view, R.id.rlBuildingInfo, "field 'rlBuildingInfo'", RelativeLayout.class);
        viewRlBuildingInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field lookups and listener lookups are interleaved but independent of one another.
        // Reordering them changes only which missing id is reported first when several are absent.
        target.llUserComment = Utils.findRequiredViewAsType(source, R.id.llUserComment, "field 'llUserComment'", LinearLayout.class);
        target.llBuildingHeader = Utils.findRequiredViewAsType(source, R.id.llBuildingHeader, "field 'llBuildingHeader'", LinearLayout.class);
        target.mDetailBottomView = Utils.findRequiredViewAsType(source, R.id.mDetailBottomView, "field 'mDetailBottomView'", DetailBottomView.class);
        // From here on, each view gets a listener but no activity field. findRequiredView still
        // requires the id to exist, and the description carries only the method name, so a failure
        // message mentions just 'onViewClicked'.
        view = Utils.findRequiredView(source, R.id.tvWantAsk, "method 'onViewClicked'");
        viewTvWantAsk = view;
        // Same pattern as every other clickable: the saved reference lets unbind() detach this
        // listener even though the activity never holds this view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubscribePriceChange, "method 'onViewClicked'");
        viewTvSubscribePriceChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubscribeOpen, "method 'onViewClicked'");
        viewTvSubscribeOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLowPrice, "method 'onViewClicked'");
        viewTvLowPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.flGetUpdate, "method 'onViewClicked'");
        viewFlGetUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrivateCarApply, "method 'onViewClicked'");
        viewTvPrivateCarApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMoreBuilding, "method 'onViewClicked'");
        viewTvMoreBuilding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBrokerCommentMore, "method 'onViewClicked'");
        viewTvBrokerCommentMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Ids in this block mix snake_case and camelCase (tv_type_more, tvAsk); each must match
        // the layout's id exactly, or the lookup throws.
        view = Utils.findRequiredView(source, R.id.tv_type_more, "method 'onViewClicked'");
        viewTvTypeMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zxrx, "method 'onViewClicked'");
        viewTvZxrx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAsk, "method 'onViewClicked'");
        viewTvAsk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUserCommentMore, "method 'onViewClicked'");
        viewTvUserCommentMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHadoop, "method 'onViewClicked'");
        viewTvHadoop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container views such as this one are clickable as a whole, so a tap anywhere inside
        // reaches onViewClicked with this container as v.
        view = Utils.findRequiredView(source, R.id.rl_questions, "method 'onViewClicked'");
        viewRlQuestions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlRank, "method 'onViewClicked'");
        viewRlRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlCall, "method 'onViewClicked'");
        viewRlCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_article, "method 'onViewClicked'");
        viewRlArticle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMoreHouse, "method 'onViewClicked'");
        viewRlMoreHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last lookup of the constructor. Reaching the end means all 40 fields were assigned and
        // all 23 listeners attached (40 stored plus 19 listener-only views gives 59 lookups).
        view = Utils.findRequiredView(source, R.id.tvWholeCity, "method 'onViewClicked'");
        viewTvWholeCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local first, so the clearing below can proceed on the local
        // after this.target is nulled.
        HouseDetailsActivity target = this.target;
        // Calling unbind() a second time lands here, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the same order the constructor assigned them, so the activity stops
        // holding views it no longer owns. Any activity code that reads these fields after
        // unbind() sees null.
        target.mScrollView = null;
        target.mapContainer = null;
        target.label = null;
        target.mvMap = null;
        target.tvMap = null;
        target.tvPlatformNumber = null;
        target.ivActivity = null;
        target.tvCollect = null;
        target.tvShare = null;
        target.iv_zus = null;
        target.tvZxsName = null;
        target.tvZxsTime = null;
        target.tvZxsZan = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.rb4 = null;
        target.rb5 = null;
        target.rgMap = null;
        target.llRecommendBroker = null;
        target.llHouseType = null;
        target.llAround = null;
        target.tvHouseTypeNumber = null;
        target.llQuestions = null;
        target.tvArticleNumber = null;
        target.llBrokerComment = null;
        target.tvBrokerCommentNumber = null;
        target.tvArtiTime = null;
        target.tvArtiType = null;
        target.tvArtiWatchNum = null;
        target.tvArtiTitle = null;
        target.tvHouseTrendTitle = null;
        target.tvPermitCert = null;
        target.tvPermitCertTitle = null;
        target.tvPrivateCarTip = null;
        target.llOtherBuilding = null;
        target.rlBuildingInfo = null;
        target.llUserComment = null;
        target.llBuildingHeader = null;
        target.mDetailBottomView = null;

        // Listeners are cleared through the saved references in field-declaration order, not
        // constructor order. Each removal is independent, so the order has no effect.
        viewTvWantAsk.setOnClickListener(null);
        viewTvWantAsk = null;
        viewTvSubscribePriceChange.setOnClickListener(null);
        viewTvSubscribePriceChange = null;
        viewTvSubscribeOpen.setOnClickListener(null);
        viewTvSubscribeOpen = null;
        viewTvLowPrice.setOnClickListener(null);
        viewTvLowPrice = null;
        viewFlGetUpdate.setOnClickListener(null);
        viewFlGetUpdate = null;
        viewTvPrivateCarApply.setOnClickListener(null);
        viewTvPrivateCarApply = null;
        viewTvMoreBuilding.setOnClickListener(null);
        viewTvMoreBuilding = null;
        viewTvBrokerCommentMore.setOnClickListener(null);
        viewTvBrokerCommentMore = null;
        viewTvTypeMore.setOnClickListener(null);
        viewTvTypeMore = null;
        // Reached through viewTvMap because target.tvMap was already nulled above; the same holds
        // for tvCollect, tvShare and rlBuildingInfo further down.
        viewTvMap.setOnClickListener(null);
        viewTvMap = null;
        viewTvZxrx.setOnClickListener(null);
        viewTvZxrx = null;
        viewTvAsk.setOnClickListener(null);
        viewTvAsk = null;
        viewTvUserCommentMore.setOnClickListener(null);
        viewTvUserCommentMore = null;
        viewTvHadoop.setOnClickListener(null);
        viewTvHadoop = null;
        viewRlQuestions.setOnClickListener(null);
        viewRlQuestions = null;
        viewRlRank.setOnClickListener(null);
        viewRlRank = null;
        viewRlCall.setOnClickListener(null);
        viewRlCall = null;
        viewRlArticle.setOnClickListener(null);
        viewRlArticle = null;
        viewRlBuildingInfo.setOnClickListener(null);
        viewRlBuildingInfo = null;
        viewRlMoreHouse.setOnClickListener(null);
        viewRlMoreHouse = null;
        viewTvWholeCity.setOnClickListener(null);
        viewTvWholeCity = null;
        viewTvCollect.setOnClickListener(null);
        viewTvCollect = null;
        // After this last removal the binder holds neither views nor the activity, and no view
        // keeps a listener that captured the activity.
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
    }
}
