/*
 * Full-screen image gallery grouped by category. onCreate takes a parcelable list of categories
 * from the intent and builds one tab and one inner ViewPager of images per category. It nests
 * those pagers inside an outer ViewPager kept in step with the TabLayout. tabList, allImage and
 * innerViewPagers share one index per category, and currentItem together with mName produce the
 * "name n/total" indicator, which is updated both when a tab is selected and when an inner page is
 * swiped.
 */
package com.example.ymt.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import server.entity.HouseDetailsEntity;

public class CollapseviewActivity extends BaseActivity implements View.OnClickListener {


    ViewPager outerViewPager;
    Matrix matrix;
    int width;
    TabLayout tabLayout;
    private TextView tvClose;
    /**
     * Category names, one per tab, in the same order as allImage and innerViewPagers.
     */
    ArrayList<String> tabList = new ArrayList<>();
    /**
     * ImageViews currently attached by an inner adapter; instantiateItem adds them and destroyItem
     * removes them.
     */
    ArrayList<ImageView> imageViewList = new ArrayList<>();

    ArrayList<ViewPager> innerViewPagers = new ArrayList<>();

    /**
     * Null when the activity starts without the "aar2Bean" extra.
     */
    List<HouseDetailsEntity.HouseInfoBean.ImagesArr2Bean> imageData;
    /**
     * Image URLs per category; the sizes give the tab counts and the indicator totals.
     */
    List<List<String>> allImage = new ArrayList<>();
    private TextView tv_indicator;
    private TextView tv_design_indicator;


    /**
     * The list must really be an ArrayList, because it is cast to one before being put into the
     * intent.
     */
    public static void start(Context context, List<HouseDetailsEntity.HouseInfoBean.ImagesArr2Bean> imageData) {
        Intent intent = new Intent(context, CollapseviewActivity.class);
        intent.putParcelableArrayListExtra("aar2Bean", (ArrayList<? extends Parcelable>) imageData);
        context.startActivity(intent);
    }

    /**
     * Name of the category currently shown; it prefixes the indicator text.
     */
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        // Without the extra all lists stay empty, so no tabs or pages are built.
        if (getIntent() != null && getIntent().hasExtra("aar2Bean")) {
            imageData = getIntent().getParcelableArrayListExtra("aar2Bean");
            Log.e("imageData", imageData.toString());
            // The first category's name labels the indicator until another tab is selected.
            mName = imageData.get(0).getName();
            for (int i = 0; i < imageData.size(); i++) {
                tabList.add(imageData.get(i).getName());
                allImage.add(imageData.get(i).getImages_arr());
            }
        }
        width = getResources().getDisplayMetrics().widthPixels;
        matrix = new Matrix();
        outerViewPager = findViewById(R.id.outerViewPager);
        tabLayout = findViewById(R.id.tabLayout);
        tvClose = findViewById(R.id.textView2);
        tv_indicator = findViewById(R.id.tv_indicator);
        tv_design_indicator = findViewById(R.id.tv_design_indicator);
        tvClose.setOnClickListener(this);

        // produce tabs
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < tabList.size(); i++) {
            // Tab text is the name followed by the image count in full-width parentheses, e.g. a
            // category with 5 images shows its name and （5）.
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i) + "（" + allImage.get(i).size() + "）"));
            // This listener lets swipes on the outer pager move the tab selection.
            outerViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Switching category restarts at that category's first image, both in the
                    // counter and in the inner pager.
                    currentItem = 0;
                    innerViewPagers.get(tab.getPosition()).setCurrentItem(0, false);
                    mName = imageData.get(tab.getPosition()).getName();
                    outerViewPager.setCurrentItem(tab.getPosition());
                    // For a category named A with 5 images this shows A1/5.
                    tv_design_indicator.setText(String.format("%s%s/%s", mName, currentItem + 1, allImage.get(tab.getPosition()).size()));
                    Log.e("testaaaa", "onTabSelected" + tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    Log.e("testaaaa", "onTabSelected" + tab.getPosition());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    Log.e("testaaaa", "onTabReselected" + tab.getPosition());
                }
            });


        }
        for (int i = 0; i < tabList.size(); i++) {
            List<String> images = new ArrayList<>();
            // Copied into a fresh list so each inner adapter owns its own image list.
            images.addAll(allImage.get(i));
            ViewPager viewPager = new ViewPager(this);
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            viewPager.setLayoutParams(params);
            viewPager.setAdapter(new InnerViewPagerAdapter(images));
            innerViewPagers.add(viewPager);

            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    currentItem = position;
                    // The total comes from this pager's own images, while mName holds the last
                    // selected tab's name.
                    tv_design_indicator.setText(String.format("%s%s/%s", mName, currentItem + 1, images.size()));
                    Log.e("testaaaa", "onPageSelected" + position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    Log.e("testaaaa", "onPageScrollStateChanged" + state);
                }
            });
        }

        // Set only after innerViewPagers is complete, because instantiateItem indexes into it
        // by position.
        outerViewPager.setAdapter(new MyOuterViewPagerAdapter());
    }

    /**
     * Zero-based index of the image in view, shared by all inner pagers; the indicator shows it
     * plus one.
     */
    int currentItem;

    /**
     * Outer pages are the prebuilt inner pagers: instantiateItem attaches one by position and
     * returns that same object, and destroyItem detaches it again, so one pager instance is reused
     * each time its page comes back.
     */
    class MyOuterViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // The pager must be out of any container before this add; destroyItem removes it when
            // the page leaves.
            container.addView(innerViewPagers.get(position));

            return innerViewPagers.get(position);

        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(innerViewPagers.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is the bare category name, without the count shown on the tab.
            return tabList.get(position);

        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Shows one category's images, building a new ImageView for each page.
     */
    class InnerViewPagerAdapter extends PagerAdapter {


        List<String> images;

        public InnerViewPagerAdapter(List<String> images) {

            this.images = images;
        }

        @Override
        public int getCount() {

            return images.size();
        }


        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is created each time a page is instantiated; Glide loads the URL into it
            // without blocking.
            ImageView imageView = new ImageView(CollapseviewActivity.this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            // CENTER_CROP fills the whole page, cropping what does not fit.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(CollapseviewActivity.this).load(images.get(position)).into(imageView);
            container.addView(imageView);
            imageViewList.add(imageView);  // 每个页面存储起来。
            imageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Removal is by object identity, which keeps imageViewList equal to the views still
            // attached.
            imageViewList.remove(object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity works because instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }


    }

    @Override
    public void onClick(View v) {
        // tvClose is the only view using this listener, so a tap on it closes the gallery.
        finish();
    }

    @Override
    protected int getContentView() {
        // The layout must provide every id that onCreate looks up with findViewById.
        return R.layout.activity_collapseview;
    }
}
