/*
 * Binds the home page's tab row, where a horizontal, page-snapping RecyclerView of search-tag
 * groups is kept in step with a CommonTabLayout. The first bind of a view holder builds the list,
 * attaches the snap helper and wires listeners in both directions. Each later bind pushes the
 * item's list into both the tab layout and the list adapter, so tab i and page i come from the
 * same list element.
 */
package com.example.ymt.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.HomeProviderBean;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class HomeTabProvider extends BaseItemProvider<HomeProviderBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_home_tab;
    }
    @Override
    public int getItemViewType() {
        return HomePageAdapter.TYPE_TAB;
    }
    @Override
    public void convert(BaseViewHolder helper, HomeProviderBean item) {
        RecyclerView rvSearchTags = helper.getView(R.id.rvSearchTags);
        CommonTabLayout mCommonTabLayout = helper.getView(R.id.mCommonTabLayout);
        // A null adapter marks a fresh view holder. Recycled holders skip this block, so the snap
        // helper, scroll listener and tab listener are attached only once per view.
        if (rvSearchTags.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvSearchTags.setLayoutManager(layoutManager);
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(rvSearchTags);
            rvSearchTags.setAdapter(new SearchTagsGroupAdapter());
            rvSearchTags.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // On each scroll state change, the first visible page becomes the selected
                    // tab. PagerSnapHelper settles one page in view, so stopping on page 2 selects
                    // tab 2.
                    mCommonTabLayout.setCurrentTab(manager.findFirstVisibleItemPosition());
                }
            });
            mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Selecting tab i jumps the list straight to page i, which closes the loop
                    // with the scroll listener above.
                    rvSearchTags.scrollToPosition(position);
                }
                @Override
                public void onTabReselect(int position) {
                }
            });
        }
        // The item's object must be an ArrayList whose elements serve both as tab entries for
        // setTabData and as pages for SearchTagsGroupAdapter; any other list type fails the cast
        // on the next line.
        List arrayLists = (List) item.getObject();
        mCommonTabLayout.setTabData((ArrayList) arrayLists);
        SearchTagsGroupAdapter searchTagsGroupAdapter  = (SearchTagsGroupAdapter) rvSearchTags.getAdapter();
        searchTagsGroupAdapter.setList(arrayLists);
    }
}
