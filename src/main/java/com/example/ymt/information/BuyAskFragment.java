/*
 * Hosts the question tabs. On a resume with no tabs it asks the presenter for categories, and
 * setCategory builds one BuyAskListFragment per category in the ViewPager, with matching tab
 * titles. A search box broadcasts the keyword through UiMessageUtils under MESSAGE_BUY_ASK_SEARCH,
 * which the list pages listen for, and cancelling broadcasts an empty keyword. Sharing takes three
 * steps: the presenter fetches a QR code string, setQrCode sends it back for download, and
 * shareImage opens a dialog with the bitmap. The presenter is subscribed in initView and
 * unsubscribed in onDestroy.
 */
package com.example.ymt.information;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.example.ymt.R;
import com.example.ymt.adapter.ViewPagerAdapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.constant.AppConstant;
import com.flyco.tablayout.SlidingTabLayout;
import com.renlatro.wxpay.JShare;
import com.kongzue.dialog.v3.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import server.contract.BuyAskContract;
import server.entity.response.CategoryBean;
import server.presenter.BuyAskPresenter;

public class BuyAskFragment extends BaseFragment implements BuyAskContract.View {
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    private BuyAskContract.Presenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_buy_ask;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // onResume, onViewClicked and setQrCode all call through this presenter, so it has to
        // exist before any of them runs.
        mPresenter = new BuyAskPresenter(getContext(), this);
        mPresenter.subscribe();

        // Only the search action key publishes, and returning false leaves other actions to
        // default handling; trimming sends "  abc " as "abc".
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = etKeyword.getText().toString().trim();
                UiMessageUtils.getInstance().send(AppConstant.MESSAGE_BUY_ASK_SEARCH, keyword);
                return true;
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tab count of zero means setCategory has not filled the pager yet, so categories are
        // requested; later resumes keep the existing pages.
        if (mSlidingTabLayout.getTabCount() == 0) {
            mPresenter.getCategory();
        }
    }

    @Override
    public void setCategory(List<CategoryBean> list) {
        // Titles and pages share index i, so tab i shows category i's name above its list page.
        String[] title = new String[list.size()];
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CategoryBean bean = list.get(i);
            title[i] = bean.getName();
            fragmentList.add(BuyAskListFragment.newInstance(bean.getId(), bean.getHasImage()));
        }
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
        // Keeps every page but the current one alive off-screen (4 categories give a limit of 3),
        // so each page keeps its loaded rows and search listener across tab switches.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mSlidingTabLayout.setViewPager(mViewPager, title);
    }

    @OnClick({R.id.tvQuestionSearch, R.id.tvWantAsk, R.id.tvShareAsk, R.id.tvCancelSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvQuestionSearch:
                flSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.tvWantAsk:
                ActivityUtils.startActivity(WantAskActivity.class);
                break;
            case R.id.tvShareAsk:
                mPresenter.getQrCode();
                break;
            case R.id.tvCancelSearch:
                flSearch.setVisibility(View.GONE);
                // The empty keyword makes each list page reload page 1 with no keyword once the
                // search bar closes.
                UiMessageUtils.getInstance().send(AppConstant.MESSAGE_BUY_ASK_SEARCH, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void setQrCode(String qrcode) {
        // The presenter turns the QR code string into an image and then calls shareImage with the
        // bitmap.
        mPresenter.downloadImage(qrcode);
    }

    @Override
    public void shareImage(Bitmap bitmap) {
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(getContext(), R.mipmap.ic_wechat_share, "微信"));
        items.add(new ShareDialog.Item(getContext(), R.mipmap.ic_friend_circle_share, "朋友圈"));
        // The casts here and below assume the fragment sits inside an AppCompatActivity.
        ShareDialog.show((AppCompatActivity) getContext(), items, (dialog, position, item) -> {
            // The boolean argument is true only for the second dialog item, at position 1.
            JShare.getInstance((Activity) getContext()).shareImage("YOUR_WECHAT_APP_ID", position == 1, bitmap, null);
            return false;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
