/*
 * Shows one category's paged list of information items with pull-to-refresh and load-more, and
 * turns a tapped item into a shareable card. newInstance stores classify and the category id as
 * arguments, and initView reads them after wiring the refresh layout, adapter and presenter. The
 * first load happens in onResume while the list is empty. Refresh asks for page 1 and load-more
 * asks for mPage + 1; setInfoList then replaces or appends the rows and advances mPage.
 */
package com.example.ymt.information;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.ymt.R;
import com.example.ymt.adapter.BuildingInformationListAdapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.util.GlideUtils;
import com.renlatro.wxpay.JShare;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.ShareDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.contract.BuildingInformationListContract;
import server.entity.InformationBean;
import server.presenter.BuildingInformationListPresenter;

public class BuildingInformationListFragment extends BaseFragment
        implements OnRefreshLoadMoreListener, OnItemChildClickListener, BuildingInformationListContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private BuildingInformationListAdapter mAdapter;
    private BuildingInformationListContract.Presenter mPresenter;

    private int mClassify;
    private int mCategoryId;
    /**
     * The last page applied to the list. It stays 0 until the first page-1 result arrives with a
     * non-null list.
     */
    private int mPage;

    public static BuildingInformationListFragment newInstance(int classify, int categoryId) {
        Bundle args = new Bundle();
        args.putInt("classify", classify);
        args.putInt("categoryId", categoryId);
        BuildingInformationListFragment fragment = new BuildingInformationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void initView(@Nullable View view) {
        super.initView(view);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new BuildingInformationListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mClassify = getArguments().getInt("classify", 3);
        mCategoryId = getArguments().getInt("categoryId", 0);
        // The presenter is created after the ids are read. onRefresh and onLoadMore use it, so
        // they must not run before initView.
        mPresenter = new BuildingInformationListPresenter(getContext(), this);
        mPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing only an empty list keeps the loaded rows when the tab is revisited. The
        // RefreshLayout argument is not read, so null is passed.
        if (mAdapter.getData().isEmpty()) {
            onRefresh(null);
        }
    }

    @Override
    public void setInfoList(List<InformationBean> mList, int page, boolean noMore) {
        // Page 1 replaces the whole list and resets mPage. A null list keeps the old rows but
        // still ends the refresh.
        if (page == 1) {
            if (mList != null) {
                mPage = 1;
                mAdapter.setList(mList);
            }
            mSmartRefreshLayout.finishRefresh(0, true, noMore);
        } else {
            // mPage advances only when rows arrive. At mPage 2, a request for page 3 that returns
            // empty leaves mPage at 2, so the next load-more asks for page 3 again.
            if (!ObjectUtils.isEmpty(mList)) {
                mPage++;
                mAdapter.addData(mList);
            }
            mSmartRefreshLayout.finishLoadMore(0, true, noMore);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getInfoList(mClassify, mCategoryId, mPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getInfoList(mClassify, mCategoryId, 1);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CustomDialog.show((AppCompatActivity) getContext(),
                R.layout.dialog_share_building_info,
                (dialog, v) -> initShareDialog(dialog, v, mAdapter.getItem(position)));
    }

    private void initShareDialog(CustomDialog dialog, View view, InformationBean mBean) {
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dialog.doDismiss());
        // Both buttons capture the same parent view, so the image saved or shared is the card as
        // currently drawn, including the QR code once it has loaded.
        view.findViewById(R.id.tvShare).setOnClickListener(v -> saveOrShare(false, view.findViewById(R.id.parent)));
        view.findViewById(R.id.tvSave).setOnClickListener(v -> saveOrShare(true, view.findViewById(R.id.parent)));
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dialog.doDismiss());

        Glide.with(getContext()).load(mBean.getImage_text()).into((ImageView) view.findViewById(R.id.ivImage));
        GlideUtils.loadCircleImage(getContext(), mBean.getAuthor_avatar_text(), (ImageView) view.findViewById(R.id.ivHeader));
        ((TextView) view.findViewById(R.id.tvTitle)).setText(mBean.getName());
        ((TextView) view.findViewById(R.id.tvContent)).setText(mBean.getDescription());
        ((TextView) view.findViewById(R.id.tvUsername)).setText(mBean.getAuthor());
        ((TextView) view.findViewById(R.id.tvTime)).setText(mBean.getCreatetime_text());

        // The QR code arrives later and is observed with the fragment's view lifecycle owner, so
        // updates stop once the fragment's view is gone.
        mPresenter.getQRCodeForArticle(mBean.getId()).observe(getViewLifecycleOwner(), imgUrl -> {
            GlideUtils.loadImage(getContext(),
                    imgUrl,
                    (ImageView) view.findViewById(R.id.ivQrCode),
                    android.R.color.transparent);
        });
    }

    private void saveOrShare(boolean isSave, View view) {
        // The card is captured once, before the branch, so saving and sharing use the same bitmap.
        Bitmap bitmap = ImageUtils.view2Bitmap(view);
        if (isSave) {
            saveBitmap2Gallery(getContext(), bitmap);
        } else {
            List<ShareDialog.Item> itemList = new ArrayList<>();
            itemList.add(new ShareDialog.Item(getContext(), R.mipmap.ic_wechat_share, "微信"));
            itemList.add(new ShareDialog.Item(getContext(), R.mipmap.ic_friend_circle_share, "朋友圈"));

            ShareDialog.show((AppCompatActivity) getContext(), itemList, (dialog, position, text) -> {
                // The second entry (position 1) passes true and the first passes false, so the
                // flag chooses between the two share targets in itemList.
                JShare.getInstance((Activity) getContext())
                        .shareImage("YOUR_WECHAT_APP_ID", position == 1, bitmap, null);
                return false;
            });
        }
    }

    private void saveBitmap2Gallery(Context context, Bitmap bitmap) {
        // The album write runs only when storage permission is fully granted. If any part is
        // denied, nothing is saved and no message appears.
        PermissionUtils.permission("STORAGE")
                .callback((isAllGranted, granted, deniedForever, denied) -> {
                    if (isAllGranted) {
                        // The save runs on a single background thread. The toast shows only when a
                        // file was actually returned.
                        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<File>() {
                            @Override
                            public File doInBackground() throws Throwable {
                                return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                            }

                            @Override
                            public void onSuccess(File result) {
                                if (result != null) {
                                    ToastUtils.showShort("保存成功");
                                }
                            }
                        });
                    }
                }).request();
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before initView ran.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

}
