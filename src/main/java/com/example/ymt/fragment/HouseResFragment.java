/*
 * Shows a paged list of houses for the current city and narrows it with a four-tab drop-down menu
 * (area, price, room count, more), a horizontal tag strip and a search keyword. initView(View)
 * creates the presenter and requests search data and subway lines; the subway reply then requests
 * regions. The search reply builds the drop-down panels and their adapters, and applies any
 * regions that arrived earlier. Every filter lives in a field, and getData turns those fields into
 * the request map for the presenter. Replies come back through the HouseMainView callbacks, which
 * append or replace rows, and on failure roll back the page counter.
 */
package com.example.ymt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.ymt.R;
import com.example.ymt.adapter.CheckBoxAdapter;
import com.example.ymt.adapter.Dp1LeftAdapter;
import com.example.ymt.adapter.Dp1RightAdapter;
import com.example.ymt.adapter.Dp1RightAdapter3;
import com.example.ymt.adapter.Dp2LeftAdapter;
import com.example.ymt.adapter.Dp2RightAdapter;
import com.example.ymt.adapter.Drop4Adapter;
import com.example.ymt.adapter.HomeResAdapter;
import com.example.ymt.adapter.HomeResListAdapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.detail.SearchActivity;
import com.example.ymt.entity.AreaEntity;
import com.example.ymt.entity.Drop4SectionEntity;
import com.example.ymt.entity.LastChildEntity;
import com.example.ymt.searchcity.SelfSelectCityActivity;
import com.example.ymt.util.CityHelper;
import com.example.ymt.util.GlobalTools;
import com.example.ymt.util.IntentUtils;
import com.example.ymt.weight.DividerItemDecoration1;
import com.example.ymt.weight.DividerItemDecoration2;
import com.example.ymt.weight.GridDividerItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.contract.HouseMainContract;
import server.entity.HomeMainEntity;
import server.entity.HouseEntity;
import server.entity.RegionBean;
import server.entity.SearchDataBean;
import server.entity.SubwayBean;
import server.presenter.HouseMainPresenter;

/**
 * Acts as the callback target for the area adapters (three levels), the price adapters (two
 * levels) and the presenter, so menu taps and server replies all update the filter fields held
 * here.
 */
public class HouseResFragment extends BaseFragment implements Dp1LeftAdapter.CallBack, Dp1RightAdapter.ChildCallBack, Dp2LeftAdapter.CallBack2, Dp2RightAdapter.ChildCallBack2, Dp1RightAdapter3.ChildCallBack3, HouseMainContract.HouseMainView {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rv_h)
    RecyclerView rvTags;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    private RecyclerView recyclerViewLeft;
    private RecyclerView recyclerViewRight;
    private RecyclerView recyclerViewLeft2;
    private RecyclerView recyclerViewRight2;
    private EditText editText;
    private EditText editText1;
    private RecyclerView recyclerView;
    private CheckBoxAdapter dp3Adapter;
    private RecyclerView recyclerView3;
    private RecyclerView rvDrop4;
    private TextView tvReset4;
    private View drop4Ok;
    /**
     * Panel views in tab order; initView() adds them in the same order as headers, so index i of
     * each belongs to the same tab.
     */
    private List<View> popupViews = new ArrayList<>();
    private Dp1LeftAdapter dp11Adapter;
    private Dp1RightAdapter dp12Adapter;
    private Dp2LeftAdapter dp2LeftAdapter;
    private Dp2RightAdapter dp2RightAdapter;
    private Dp1RightAdapter3 dp13Adapter;
    private TextView tvClear;
    private TextView tvOk;
    /**
     * Tab titles passed to DropDownMenu together with popupViews, one title per panel.
     */
    private String[] headers = {"区域", "价格", "户型", "更多"};
    /**
     * Index 0 is the group, 1 the middle pick, 2 the last pick; "-1" means nothing has been picked
     * yet.
     */
    String[] areaSelecIds = {"-1", "-1", "-1"};//一二三级区域id
    /**
     * Only index 0 is read in this class. It holds the price group shown in the right list, and
     * "2" selects the total-price fields in the price panel's OK handler. While it is still "-1",
     * typed prices go to the average-price fields.
     */
    String[] priceSelecIds = {"-1", "-1"};//价格类型id
    String priceSelectId;
    String priceSelectSubId;
    String selectedPrice;//用于展示的价格
    private String mMinText;
    private String mMaxText;
    private HouseMainPresenter mHouseMainPresenter;

    private String city;

    /**
     * One-based page number: a refresh sets it to 1, load-more increments it, and a failed request
     * rolls it back.
     */
    private int page;
    /**
     * The same list instance backs homeResListAdapter, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    private List<HouseEntity.DataBean> houseDatas;
    private HomeResListAdapter homeResListAdapter;
    private SearchDataBean mSearchDataBean;
    private List<SubwayBean> subwayBeans;
    /**
     * Regions that arrived before the area panel's views existed; getSearchSuccess applies them
     * and then sets this to null.
     */
    private List<RegionBean> pendingRegionBeans;
    private String region;//区域名称:南山区
    private String street;//街道名称:腾讯大厦
    private int subway_id;//地铁线路id
    private int subway_platform_id;//地铁站id
    private int nearby;//周边范围id（例如：1km => id = 1/2km=>id = 2……）
    /**
     * getData always sends the two minimum prices, even when they are 0. It sends a maximum only
     * when it is above 0, so 0 and -1 both leave the upper bound open.
     */
    private int min_average_price;//最低单价
    private int max_average_price;//最高单价
    private int min_total_price;//最低总价
    private int max_total_price;//最高总价
    private String search_roomnum_ids;//自定义的室数，多个室数以逗号连接，默认值为0，表示所有室数
    private String type_ids;//自定义的物业类型
    private String developer_ids;//自定义的开发商
    private int sale_state;//开售状态自定义：1待售，2在售，3售罄
    /**
     * Taken from the tag adapter's selection; null after clearAllFilterData, and getData skips it
     * when empty.
     */
    private String tag_ids;

    private Drop4Adapter dp4adapter;

    private String keyword;
    private HomeResAdapter homeResAdapter;

    public HouseResFragment() {
    }

    public static HouseResFragment newInstance() {
        HouseResFragment fragment = new HouseResFragment();

        return fragment;
    }

    /**
     * Entry point for searches started outside this fragment. Null and unknown key types do
     * nothing. A String replaces the keyword and reloads page 1. An IndexShowDataBean applies only
     * the first of: a positive tag id, a positive type id, or jump type 2 or 3. The tag, type,
     * developer, price and room setters first call clearAllFilterData, which leaves the keyword in
     * place. They also read the menu adapters, so they expect the search data and regions to have
     * been loaded.
     */
    public void handleSearch(Object key) {
        if (key == null) {
            return;
        }
        if (key instanceof String) {
            keyword = (String) key;
            tvSearch.setText(keyword);
            ivClose.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
            getData(true);
        } else if (key instanceof HomeMainEntity.IndexShowDataBean) {
            //处理的是标签和楼盘类型和待售在售
            HomeMainEntity.IndexShowDataBean indexShow = (HomeMainEntity.IndexShowDataBean) key;
            if (indexShow.getHouse_tag_id() > 0) {
                setFilterTags(indexShow.getHouse_tag_id());
            } else if (indexShow.getHouse_type_id() > 0) {
                setHouseTypes(indexShow.getHouse_type_id());
            } else if (indexShow.getJump_type() == 3 || indexShow.getJump_type() == 2) {
                setHouseSaleState(indexShow.getJump_type());
            }

        } else if (key instanceof HomeMainEntity.FilterInfo) {
            HomeMainEntity.FilterInfo filterInfo = (HomeMainEntity.FilterInfo) key;
            clearAllFilterData();
            // Only the first non-empty field in this chain is applied; for example, if tag ids and
            // type ids are both set, only the tags are used.
            if (!TextUtils.isEmpty(filterInfo.getHouse_tag_ids())) {
                setFilterTags(getIds(filterInfo.getHouse_tag_ids()));
            } else if (!TextUtils.isEmpty(filterInfo.getHouse_type_ids())) {
                setHouseTypes(getIds(filterInfo.getHouse_type_ids()));
            } else if (!TextUtils.isEmpty(filterInfo.getHouse_developer_ids())) {
                setDevelopers(getIds(filterInfo.getHouse_developer_ids()));
            } else if (filterInfo.getHouse_search_price_id() > 0) {
                setPriceId(filterInfo.getHouse_search_price_id());
            } else if (!TextUtils.isEmpty(filterInfo.getHouse_search_roomnum_ids())) {
                setRoomNums(getIds(filterInfo.getHouse_search_roomnum_ids()));
            }
        }
    }

    /**
     * 转化Id
     */
    private Integer[] getIds(String idstr) {
        // Parses a comma list such as "3,5" into [3, 5]. Null or empty input gives an empty array,
        // and a piece that is not an integer throws NumberFormatException.
        List<Integer> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(idstr)) {
            String[] split = idstr.split(",");
            for (String s : split) {
                ids.add(Integer.parseInt(s));
            }
        }
        return ids.toArray(new Integer[0]);
    }

    /**
     * 设置标签
     *
     * @param ids 标签id
     */
    private void setFilterTags(Integer... ids) {
        // Clearing first makes a tag pick replace every other filter rather than add to it.
        clearAllFilterData();

        List<SearchDataBean.TagDataBean> data = homeResAdapter.getData();
        for (SearchDataBean.TagDataBean dataBean : data) {
            dataBean.setSelected(false);
            for (Integer id : ids) {
                if (dataBean.getId() == id) {
                    dataBean.setSelected(true);
                }
            }
        }
        homeResAdapter.notifyDataSetChanged();
        // The ids are read back from the adapter, so the request matches the check marks the user
        // sees.
        tag_ids = homeResAdapter.getSelectedIds();
        // autoRefresh fires the onRefresh listener set in initView(View), which calls
        // getData(true).
        refreshLayout.autoRefresh();
    }

    /**
     * 设置户型种类
     *
     * @param ids 户型id
     */
    private void setHouseTypes(Integer... ids) {
        clearAllFilterData();

        for (Drop4SectionEntity dataBean : dp4adapter.getData()) {
            // Entry kinds come from getDrop4MenuData: 1 is a property type, 2 a sale state, 3 a
            // developer, and -1 a section header.
            if (dataBean.getType() == 1) {
                SearchDataBean.TypeDataBean data = (SearchDataBean.TypeDataBean) dataBean.getObject();
                for (Integer id : ids) {
                    if (data.getId() == id) {
                        dataBean.setSelected(true);
                    }
                }
            }
        }
        dp4adapter.notifyDataSetChanged();
        // The true argument asks for type ids and false for developer ids, as the "more" panel's
        // OK button also does.
        type_ids = dp4adapter.geTypeOrDeveloperSelect(true);
        refreshLayout.autoRefresh();
    }

    /**
     * 设置开发商
     *
     * @param ids 开发商id
     */
    private void setDevelopers(Integer... ids) {
        clearAllFilterData();

        for (Drop4SectionEntity dataBean : dp4adapter.getData()) {
            if (dataBean.getType() == 3) {
                SearchDataBean.DeveloperDataBean data = (SearchDataBean.DeveloperDataBean) dataBean.getObject();
                for (Integer id : ids) {
                    if (data.getId() == id) {
                        dataBean.setSelected(true);
                    }
                }
            }
        }
        dp4adapter.notifyDataSetChanged();
        developer_ids = dp4adapter.geTypeOrDeveloperSelect(false);
        refreshLayout.autoRefresh();
    }

    /**
     * 设置售卖状态
     *
     * @param type 3：待售；2：在售
     */
    private void setHouseSaleState(Integer type) {
        clearAllFilterData();

        for (Drop4SectionEntity dataBean : dp4adapter.getData()) {
            if (dataBean.getType() == 2) {
                // Sale-state entries hold plain label strings rather than beans, so they are
                // matched by text. Type 3 picks "待售" and type 2 picks "在售".
                if (type == 3 && "待售".equals(dataBean.getObject())) {
                    dataBean.setSelected(true);
                } else if (type == 2 && "在售".equals(dataBean.getObject())) {
                    dataBean.setSelected(true);
                }
            }
        }
        dp4adapter.notifyDataSetChanged();
        // The state is read back from the adapter instead of being set from the type, so it
        // matches the entry that was actually marked.
        sale_state = dp4adapter.getSaleStateSelect();
        refreshLayout.autoRefresh();
    }

    /**
     * 设置价格区间
     *
     * @param id 价格区间id
     */
    private void setPriceId(int id) {
        // Searches the price entries of both groups for the given id; if the id appears more than
        // once, the last match wins. The ids are parsed as integers, so a non-numeric id throws.
        clearAllFilterData();

        String selectId = "", subSelectId = "";
        AreaEntity.ChildAreaEntity data = null;
        List<AreaEntity> leftData = dp2LeftAdapter.getData();
        for (AreaEntity leftDatum : leftData) {
            List<AreaEntity.ChildAreaEntity> childAreaEntityList = leftDatum.getChildAreaEntityList();
            for (AreaEntity.ChildAreaEntity it : childAreaEntityList) {
                if (Integer.parseInt(it.getId()) == id) {
                    selectId = leftDatum.getId();
                    subSelectId = it.getId();
                    data = it;
                }
            }
        }

        // childSelect2 resets the right-hand selection to "-1" whenever the group changes. Posting
        // the sub-id 500 ms later keeps it from being overwritten if that reset runs first.
        dp2LeftAdapter.updateSelectedId(selectId);
        final String selectedPriceId = subSelectId;
        recyclerViewLeft2.postDelayed(() -> dp2RightAdapter.setSelectedId(selectedPriceId), 500);

        // If no entry matched, data is null: the filters stay cleared and no reload is started.
        if (data != null) {
            SearchDataBean.PriceDataBean attachment = (SearchDataBean.PriceDataBean) data.getAttachment();
            // Parent "2" is the total-price group built in getDrop2LeftData, and any other parent
            // is unit price. For example, an entry with min "100" and max "200" under group "2"
            // sets min_total_price to 100 and max_total_price to 200.
            if (data.getParentId().equals("2")) {
                min_total_price = Integer.parseInt(attachment.getMin_price());
                max_total_price = Integer.parseInt(attachment.getMax_price());
            } else {
                min_average_price = Integer.parseInt(attachment.getMin_price());
                max_average_price = Integer.parseInt(attachment.getMax_price());
            }
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 设置户型数量
     *
     * @param roomNums 数量
     */
    private void setRoomNums(Integer... roomNums) {
        clearAllFilterData();

        // clearAllFilterData has already unchecked every room option, so only the given ids end up
        // checked.
        for (SearchDataBean.RoomnumDataBean dataBean : dp3Adapter.getData()) {
            for (Integer roomNum : roomNums) {
                if (dataBean.getId() == roomNum) {
                    dataBean.setSelected(true);
                }
            }
        }
        dp3Adapter.notifyDataSetChanged();

        // For example, checked ids [2, 3] become "2,3".
        search_roomnum_ids = assembleRoomNumIds(dp3Adapter.getSelectedIds());
        refreshLayout.autoRefresh();
    }

    /**
     * Subscribes the presenter before making any request. It then asks for search data (which
     * builds the menus) and subway lines (whose reply requests regions), and loads page 1 with no
     * filters. The area fields are cleared before the subway request so a new city starts without
     * old picks.
     */
    @Override
    protected void initView(View view) {
        city = CityHelper.getCity();
        tvCity.setText(CityHelper.getCity());

        mHouseMainPresenter = new HouseMainPresenter(getActivity(), this);
        mHouseMainPresenter.subscribe();

        mHouseMainPresenter.getSearchData();
        clearAreaData();
        mHouseMainPresenter.getSubWayData(city);

        getData(true);

        // Pull-down reloads page 1 and pull-up fetches the next page; both go through getData.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
    }


    @Override
    public void onResume() {
        // Re-checks the city each time the fragment resumes, in case the shared city was changed
        // elsewhere.
        super.onResume();
        validateCity();
    }

    /**
     * Builds the request from the filter fields and hands it to the presenter; the reply arrives
     * later in onHouseListSuccess, onHouseListError or onHouseListFailed. For example, after page
     * 2 has loaded, a load-more asks for page 3. Empty text filters and zero subway ids are left
     * out, while nearby, both minimum prices and sale_state are always sent.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) page = 1;
        else page++;
        Map<String, Object> params = new HashMap();
        params.put("city", city);
        params.put("page", page);
        // A street can be named "不限" because each street list starts with an id "0" entry of that
        // name, and setAreaSelecIds stores street names. Such values are skipped so they do not
        // narrow the search.
        if (!TextUtils.isEmpty(region) && !"0".equals(region)) {
            params.put("region", region);
        }
        if (!TextUtils.isEmpty(street) && !"0".equals(street) && !"不限".equals(street)) {
            params.put("street", street);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(search_roomnum_ids) && !"0".equals(search_roomnum_ids)) {
            params.put("search_roomnum_ids", search_roomnum_ids);
        }
        // 0 means no radius was chosen; otherwise it is the id of a nearby entry (1, 2 or 3 km).
        params.put("nearby", nearby);
        if (subway_id > 0) {
            params.put("subway_id", subway_id);
        }
        if (subway_platform_id > 0) {
            params.put("subway_platform_id", subway_platform_id);
        }
        params.put("min_average_price", min_average_price);
        if (max_average_price > 0) {
            params.put("max_average_price", max_average_price);
        }
        params.put("min_total_price", min_total_price);
        if (max_total_price > 0) {
            params.put("max_total_price", max_total_price);
        }
        if (!TextUtils.isEmpty(search_roomnum_ids)) {
            params.put("search_roomnum_ids", search_roomnum_ids);
        }
        if (!TextUtils.isEmpty(type_ids)) {
            params.put("type_ids", type_ids);
        }
        if (!TextUtils.isEmpty(developer_ids)) {
            params.put("developer_ids", developer_ids);
        }
        if (!TextUtils.isEmpty(tag_ids)) {
            params.put("tag_ids", tag_ids);
        }
        params.put("sale_state", sale_state);
        mHouseMainPresenter.getHouseList(params);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_house;
    }

    /**
     * Inflates the four panels and looks up their views into fields; the adapters and click
     * handlers are attached later by handleSearchData and handleRegion. It must run before those
     * methods, which is why getSearchSuccess calls it first. The centered TextView serves as the
     * menu's content area.
     */
    private void initView() {
        TextView contentView = new TextView(getContext());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // init popup view
        View drop1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_drop_down1, null);
        initDropMenu1Ui(drop1);
        View drop2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_drop_down2, null);
        initDropMenu2Ui(drop2);
        View drop3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_drop_down3, null);
        initDropMenuUi3(drop3);
        View drop4 = LayoutInflater.from(getContext()).inflate(R.layout.layout_drop_down4, null);
        initDropMenu4Ui(drop4);
        // add item
        popupViews.add(drop1);
        popupViews.add(drop2);
        popupViews.add(drop3);
        popupViews.add(drop4);
        // init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    private void initDropMenu4Ui(View contentView) {
        rvDrop4 = contentView.findViewById(R.id.rv_drop4);
        tvReset4 = contentView.findViewById(R.id.tv_reset);
        drop4Ok = contentView.findViewById(R.id.tv_ok);
    }

    private void initDropMenu1Ui(View view) {
        recyclerViewLeft = view.findViewById(R.id.rv_left);
        recyclerViewRight = view.findViewById(R.id.tv_right);
        recyclerView3 = view.findViewById(R.id.rv_lv3);
    }

    public void refreshTypeData(String ids) {
        type_ids = ids;
        getData(true);
    }

    /**
     * Wires the price panel. The right-hand adapter is created here with no data, while the
     * left-hand group adapter is created in handleSearchData once price data exists.
     */
    private void initDropMenu2Ui(View view) {
        TextView tvOk = view.findViewById(R.id.tv_ok);
        View root = view.findViewById(R.id.root);
        editText = view.findViewById(R.id.et_min);
        editText1 = view.findViewById(R.id.et_max);
        recyclerViewLeft2 = view.findViewById(R.id.rv_left);
        recyclerViewRight2 = view.findViewById(R.id.tv_right);
        dp2RightAdapter = new Dp2RightAdapter(null, this);
        recyclerViewRight2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewRight2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewRight2.setAdapter(dp2RightAdapter);
        // Focusing either field clears the list pick, so typed prices and a list pick are never
        // shown together.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                dp2RightAdapter.setSelectedId("-1");
            }
        });
        editText1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                dp2RightAdapter.setSelectedId("-1");
            }
        });
        tvOk.setOnClickListener(v -> {
            GlobalTools.hideSoftInput(getActivity());
            mMinText = editText.getText().toString();
            mMaxText = editText1.getText().toString();
            // Typed prices take precedence over a list pick.
            if (!TextUtils.isEmpty(mMinText) || !TextUtils.isEmpty(mMaxText)) {
                // All four bounds are zeroed first, so switching from unit to total price leaves
                // no stale bound of the other kind.
                clearPriceData();
                String parentId = priceSelecIds[0];
                // For example, with the total-price group chosen and min "100" typed but max left
                // empty: min_total_price becomes 100 and max_total_price becomes -1, which getData
                // leaves out.
                boolean total = "2".equals(parentId);
                try {
                    if (!TextUtils.isEmpty(mMinText)) {
                        int minPrice = Integer.parseInt(mMinText.trim());
                        if (total) {
                            min_total_price = minPrice;
                        } else {
                            min_average_price = minPrice;
                        }
                    }
                    if (!TextUtils.isEmpty(mMaxText)) {
                        int maxPrice = Integer.parseInt(mMaxText.trim());
                        if (total) {
                            max_total_price = maxPrice;
                        } else {
                            max_average_price = maxPrice;
                        }
                    } else {
                        if (total) {
                            max_total_price = -1;
                        } else {
                            max_average_price = -1;
                        }
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请选择或填写价位区间！");
                    return;
                }
            } else {
                // With no typed text, the list pick is used. If nothing is picked, a toast is
                // shown, but the menu still closes and reloads below with the price fields
                // unchanged.
                AreaEntity.ChildAreaEntity item = dp2RightAdapter.getSelectedItem();
                if (item == null) {
                    ToastUtils.showShort("请选择或填写价位区间！");
                } else {
                    clearPriceData();
                    SearchDataBean.PriceDataBean attachment = (SearchDataBean.PriceDataBean) item.getAttachment();
                    if (item.getParentId().equals("2")) {
                        min_total_price = Integer.parseInt(attachment.getMin_price());
                        max_total_price = Integer.parseInt(attachment.getMax_price());
                    } else {
                        min_average_price = Integer.parseInt(attachment.getMin_price());
                        max_average_price = Integer.parseInt(attachment.getMax_price());
                    }
                }
            }
            closeAndRefresh();
        });
    }

    private void initDropMenuUi3(View view) {
        recyclerView = view.findViewById(R.id.rv_huxing);
        tvClear = view.findViewById(R.id.tv_reset);
        tvOk = view.findViewById(R.id.tv_ok);
    }

    /**
     * Runs when a price group is tapped; it acts only when the group changes. In that case it
     * clears the right-hand pick and shows that group's entries.
     */
    @Override
    public void childSelect2(List<AreaEntity.ChildAreaEntity> datas, String id) {
        if (!id.equals(priceSelecIds[0])) {
            priceSelecIds[0] = id;
            dp2RightAdapter.setSelectedId("-1");
            dp2RightAdapter.setList(datas);
        }
    }

    /**
     * Picking a list entry empties both typed fields, so the OK button then takes the list-pick
     * path rather than the typed-price path.
     */
    @Override
    public void areaSelect2(AreaEntity.ChildAreaEntity bean, String priceId, String groupId) {
        selectedPrice = bean.getChildName();
        priceSelectId = groupId;
        priceSelectSubId = priceId;
        editText.setText(null);
        editText.clearFocus();
        editText1.setText(null);
        editText1.clearFocus();
        GlobalTools.hideSoftInput(getActivity());
    }

    /**
     * On page 1 the rows are replaced, and on later pages they are appended. The adapter is
     * created on the first reply, along with its listeners, layout and empty view. Later replies
     * only notify it, because it already holds houseDatas. A null reply changes nothing.
     */
    private void handleHouseData(HouseEntity houseEntity) {
        if (houseEntity == null) {
            return;
        }
        if (houseDatas == null) {
            houseDatas = new ArrayList<>();
        }
        if (page == 1) {
            houseDatas.clear();
        }
        houseDatas.addAll(houseEntity.getData());
        if (homeResListAdapter == null) {
            homeResListAdapter = new HomeResListAdapter(houseDatas);
            homeResListAdapter.addChildClickViewIds(R.id.ivCollect);
            homeResListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The collect flag is flipped locally only when the presenter's LiveData
                    // emits. The observer is tied to the view lifecycle, so it stops when the view
                    // is destroyed.
                    HouseEntity.DataBean item = (HouseEntity.DataBean) homeResListAdapter.getItem(position);
                    mHouseMainPresenter.collectHouse(item.getId()).observe(getViewLifecycleOwner(), b -> {
                        item.toggleCollect();
                        homeResListAdapter.notifyItemChanged(position);
                    });
                }
            });
            rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_list.addItemDecoration(new DividerItemDecoration2(15, getContext()));
            rv_list.setAdapter(homeResListAdapter);
            homeResListAdapter.setEmptyView(R.layout.layout_empty);
            // The position indexes houseDatas directly, which is the adapter's own list.
            homeResListAdapter.setOnItemClickListener((adapter, view, position) ->
                    IntentUtils.openHouseDetailsActivity(getActivity(), houseDatas.get(position).getId()));
        } else {
            homeResListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds each section only when its data is non-empty; the "more" panel is always built. Its
     * entries come from mSearchDataBean, so getSearchSuccess must assign that field before calling
     * this. The price panel starts with group "1" (unit price) selected.
     */
    private void handleSearchData(SearchDataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        if (dataBean.getPriceData() != null && dataBean.getPriceData().size() > 0) {
            dp2LeftAdapter = new Dp2LeftAdapter(getDrop2LeftData(dataBean.getPriceData()), this);
            recyclerViewLeft2.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewLeft2.setAdapter(dp2LeftAdapter);
            dp2LeftAdapter.updateSelectedId("1");
        }
        if (dataBean.getRoomnumData() != null && dataBean.getRoomnumData().size() > 0) {
            dp3Adapter = new CheckBoxAdapter(dataBean.getRoomnumData());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(dp3Adapter);
            // Reset unchecks every option and drops the room filter before reloading.
            tvClear.setOnClickListener(v -> {
                dp3Adapter.clearData();
                search_roomnum_ids = null;
                closeAndRefresh();
            });
            tvOk.setOnClickListener(v -> {
                List<Integer> integerList = dp3Adapter.getSelectedIds();
                search_roomnum_ids = assembleRoomNumIds(integerList);
                closeAndRefresh();
            });
        }

        if (dataBean.getTagData() != null && dataBean.getTagData().size() > 0) {
            homeResAdapter = new HomeResAdapter();
            homeResAdapter.setList(dataBean.getTagData());
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            rvTags.addItemDecoration(new DividerItemDecoration1(20, getContext()));
            rvTags.setLayoutManager(manager);
            rvTags.setAdapter(homeResAdapter);
            // A tag tap toggles that tag and reloads page 1 directly through getData, without the
            // refresh animation.
            homeResAdapter.setOnItemClickListener((adapter, view, position) -> {
                homeResAdapter.getItem(position).toggleSelectStatus();
                homeResAdapter.notifyItemChanged(position);
                tag_ids = homeResAdapter.getSelectedIds();
                getData(true);
            });
        }

        dp4adapter = new Drop4Adapter();
        rvDrop4.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvDrop4.addItemDecoration(new GridDividerItemDecoration(getContext()));
        rvDrop4.setAdapter(dp4adapter);
        // The "more" placeholder rebuilds the list with every developer (simple = false); any
        // other tap toggles that entry's selection.
        dp4adapter.setOnItemClickListener((adapter, view, position) -> {
            Drop4SectionEntity item = dp4adapter.getItem(position);
            Object object = item.getObject();
            if (object instanceof SearchDataBean.DeveloperDataBean
                    && ((SearchDataBean.DeveloperDataBean) object).isMore()) {
                dp4adapter.setList(getDrop4MenuData(mSearchDataBean, false));
            } else {
                dp4adapter.select(position);
            }
        });
        dp4adapter.setList(getDrop4MenuData(mSearchDataBean, true));
        // OK reads all three "more" filters from the adapter at once, so each tap only changes the
        // adapter until OK is pressed.
        drop4Ok.setOnClickListener(v -> {
            sale_state = dp4adapter.getSaleStateSelect();
            type_ids = dp4adapter.geTypeOrDeveloperSelect(true);
            developer_ids = dp4adapter.geTypeOrDeveloperSelect(false);
            closeAndRefresh();
        });
        tvReset4.setOnClickListener(v -> {
            // Reset clears both the adapter marks and the matching fields, so the next request
            // drops type, developer and sale state.
            dp4adapter.clearSelected();
            clearMoreData();
            closeAndRefresh();
        });
    }

    @OnClick({R.id.tv_city, R.id.tv_location, R.id.tv_search, R.id.ivClose})
    public void onViewClicked(View view) {
        // Tapping the city closes the menu before leaving. City and search results come back in
        // onActivityResult, matched by the request codes below.
        switch (view.getId()) {
            case R.id.tv_city:
                dropDownMenu.closeMenu();
                Intent intent = new Intent(getActivity(), SelfSelectCityActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, REQUEST_CITY);
                break;
            case R.id.tv_location:
                IntentUtils.openMapSearchHouseActivity(getActivity());
                break;
            case R.id.ivClose:
                tvSearch.setText("");
                ivClose.setVisibility(View.GONE);
                keyword = null;
                getData(true);
                break;
            case R.id.tv_search:
                startActivityForResult(new Intent(getContext(), SearchActivity.class), REQUEST_SEARCH);
                break;
        }
    }

    private final int REQUEST_CITY = 101;
    private final int REQUEST_SEARCH = 201;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored. A city result only triggers
        // validateCity, which compares CityHelper's city with the cached one. A null keyword makes
        // handleSearch return at once.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CITY) {
                validateCity();
            } else if (requestCode == REQUEST_SEARCH) {
                //处理关键词显示、搜索
                String keyword = data.getStringExtra("keyword");
                handleSearch(keyword);
            }
        }
    }

    /**
     * 验证城市
     */
    private void validateCity() {
        // Acts only when CityHelper's city differs from the cached one. It then clears the area
        // picks, which belong to the old city, and requests subway lines, whose reply requests
        // regions. Finally it reloads page 1.
        if (!CityHelper.getCity().equals(city)) {
            tvCity.setText(CityHelper.getCity());
            city = CityHelper.getCity();
            clearAreaData();
            mHouseMainPresenter.getSubWayData(city);
            getData(true);
        }
    }

    /**
     * 关闭menu 并刷新数据
     */
    private void closeAndRefresh() {
        // Closes the menu before reloading, so the list underneath shows the new results.
        dropDownMenu.closeMenu();
        getData(true);
    }

    /**
     * 组装室数Ids，以逗号连接
     */
    private String assembleRoomNumIds(List<Integer> integerList) {
        // An empty or null list gives null, which getData leaves out. Otherwise the ids are joined
        // and the trailing comma is removed, e.g. [1, 2, 3] gives "1,2,3".
        if (ObjectUtils.isEmpty(integerList)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Integer integer : integerList) {
            builder.append(integer);
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Headers use kind -1, and entries use 1 for types, 2 for sale states and 3 for developers.
     * The sale-state section is always present. With simple true and more than three developers,
     * only the first three are listed, followed by a "more" placeholder. For example, five
     * developers give three plus "more", while simple false lists all five. dataBean must not be
     * null.
     */
    public List<Drop4SectionEntity> getDrop4MenuData(SearchDataBean dataBean, boolean simple) {
        List data = new ArrayList<Drop4SectionEntity>();
        if (dataBean.getTypeData() != null && dataBean.getTypeData().size() > 0) {
            data.add(new Drop4SectionEntity(true, "类型", -1, false));
            for (int i = 0; i < dataBean.getTypeData().size(); i++) {
                data.add(new Drop4SectionEntity(false, dataBean.getTypeData().get(i), 1, false));
            }
        }
        data.add(new Drop4SectionEntity(true, "售卖情况", -1, true));
        data.add(new Drop4SectionEntity(false, "在售", 2, true));
        data.add(new Drop4SectionEntity(false, "售罄", 2, true));
        data.add(new Drop4SectionEntity(false, "待售", 2, true));
        if (dataBean.getDeveloperData() != null && dataBean.getDeveloperData().size() > 0) {
            data.add(new Drop4SectionEntity(true, "开发商", -1, false));
            if (!simple || dataBean.getDeveloperData().size() <= 3) {
                for (int i = 0; i < dataBean.getDeveloperData().size(); i++) {
                    data.add(new Drop4SectionEntity(false, dataBean.getDeveloperData().get(i), 3, false));
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    data.add(new Drop4SectionEntity(false, dataBean.getDeveloperData().get(i), 3, false));
                }
                data.add(new Drop4SectionEntity(false, new SearchDataBean.DeveloperDataBean(true), 3, false));
            }
        }
        return data;
    }


    /**
     * Type 1 entries go to group "1" (单价) and type 2 to group "2" (总价); other types are dropped.
     * Both groups are always added, even when empty, so group ids stay "1" and "2".
     */
    public List<AreaEntity> getDrop2LeftData(List<SearchDataBean.PriceDataBean> priceData) {
        List data = new ArrayList<AreaEntity>();
        List leftData = new ArrayList<AreaEntity.ChildAreaEntity>();
        List rightData = new ArrayList<AreaEntity.ChildAreaEntity>();
        for (int i = 0; i < priceData.size(); i++) {
            SearchDataBean.PriceDataBean item = priceData.get(i);
            if (priceData.get(i).getType() == 1) {
                leftData.add(new AreaEntity.ChildAreaEntity(String.valueOf(item.getId()), item.getName(), "1", item));
            } else if (priceData.get(i).getType() == 2) {
                rightData.add(new AreaEntity.ChildAreaEntity(String.valueOf(item.getId()), item.getName(), "2", item));
            }
        }
        data.add(new AreaEntity("1", "单价", leftData));
        data.add(new AreaEntity("2", "总价", rightData));
        return data;
    }

    /**
     * Builds the three-level area menu, selects group "1" (区域) on the left and starts the middle
     * and last lists empty. childSelect and areaSelect fill those lists later.
     */
    private void handleRegion(List<RegionBean> regionBeans) {
        if (regionBeans == null) {
            return;
        }
        // recyclerViewLeft is assigned by initView(), which runs when search data arrives; until
        // then the regions are kept and applied from getSearchSuccess.
        if (recyclerViewLeft == null) {
            pendingRegionBeans = regionBeans;
            return;
        }
        dp11Adapter = new Dp1LeftAdapter(getDrop1LeftData(regionBeans), this);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewLeft.setAdapter(dp11Adapter);
        dp11Adapter.updateSelectedId("1");
        dp12Adapter = new Dp1RightAdapter(null, this);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewRight.setAdapter(dp12Adapter);
        dp13Adapter = new Dp1RightAdapter3(null, this);
        recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView3.setAdapter(dp13Adapter);
    }

    /**
     * Groups are "1" regions, "2" subway lines and "3" nearby radii. Every middle and last list
     * starts with an id "0" 不限 entry. The subway loop reads subwayBeans, which getSubwaySuccess
     * stores before it requests regions.
     */
    public List<AreaEntity> getDrop1LeftData(List<RegionBean> data) {

        List<AreaEntity> list = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> leftData = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> rightData = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> lastData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            AreaEntity.ChildAreaEntity e = new AreaEntity.ChildAreaEntity("" + data.get(i).getId(), data.get(i).getName());
            List<LastChildEntity> child2 = new ArrayList<>();
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                child2.add(new LastChildEntity(String.valueOf(data.get(i).getList().get(j).getId()), data.get(i).getList().get(j).getName(), String.valueOf(data.get(i).getId()), "1"));
            }
            // Inserted at index 0 after the loop, so 不限 comes before the real streets or stations.
            child2.add(0, new LastChildEntity("0", "不限", String.valueOf(data.get(i).getId()), "1"));
            e.setChild3List(child2);
            leftData.add(e);
        }
        leftData.add(0, new AreaEntity.ChildAreaEntity("0", "不限", "1"));

        for (int i = 0; i < subwayBeans.size(); i++) {
            AreaEntity.ChildAreaEntity e = new AreaEntity.ChildAreaEntity(String.valueOf(subwayBeans.get(i).getId()), subwayBeans.get(i).getName());
            List<LastChildEntity> child2 = new ArrayList<>();
            for (int j = 0; j < subwayBeans.get(i).getList().size(); j++) {
                child2.add(new LastChildEntity(String.valueOf(subwayBeans.get(i).getList().get(j).getId()), subwayBeans.get(i).getList().get(j).getName(), String.valueOf(subwayBeans.get(i).getId()), "2"));
            }
            child2.add(0, new LastChildEntity("0", "不限", String.valueOf(subwayBeans.get(i).getId()), "2"));
            e.setChild3List(child2);
            rightData.add(e);
        }
        rightData.add(0, new AreaEntity.ChildAreaEntity("0", "不限", "2"));
        lastData.add(new AreaEntity.ChildAreaEntity("0", "不限", "3"));
        // The nearby ids double as the values sent to the server: picking "2km" sets nearby to 2.
        lastData.add(new AreaEntity.ChildAreaEntity("1", "1km", "3"));
        lastData.add(new AreaEntity.ChildAreaEntity("2", "2km", "3"));
        lastData.add(new AreaEntity.ChildAreaEntity("3", "3km", "3"));
        list.add(new AreaEntity("1", "区域", leftData));
        list.add(new AreaEntity("2", "地铁", rightData));
        list.add(new AreaEntity("3", "附近", lastData));

        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter's subscription started in initView(View); the null check covers a
        // fragment destroyed before that ran.
        if (mHouseMainPresenter != null) {
            mHouseMainPresenter.unSubscribe();
        }
    }

    @Override
    public void onHouseListSuccess(HouseEntity houseEntity) {
        // Both finish calls are made because the request may have come from either a pull-down or
        // a pull-up.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        handleHouseData(houseEntity);
    }

    @Override
    public void onHouseListError(String error) {
        onHouseListFinishedWithoutData();
    }

    @Override
    public void onHouseListFailed(String failed) {
        onHouseListFinishedWithoutData();
    }

    /**
     * Rolls the page back so the next load-more asks for the same page again. For example, a
     * failed page 3 resets page to 2, and the next pull-up requests 3. Page 1 is never lowered.
     */
    private void onHouseListFinishedWithoutData() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void getSearchSuccess(SearchDataBean searchDataBean) {
        // initView() must run before handleSearchData. That method uses the views initView assigns
        // (recyclerViewLeft2, recyclerView, tvClear, tvOk, rvDrop4, drop4Ok, tvReset4), so the
        // drop-down menu exists only once search data has arrived.
        initView();
        mSearchDataBean = searchDataBean;
        handleSearchData(searchDataBean);
        // The view now exists, so regions kept while it did not are applied (null does nothing).
        handleRegion(pendingRegionBeans);
        pendingRegionBeans = null;
    }

    @Override
    public void getSearchError(String error) {

    }

    @Override
    public void getSearchFailed(String failed) {

    }

    @Override
    public void getRegionSuccess(List<RegionBean> regionBeans) {
        handleRegion(regionBeans);
    }

    @Override
    public void getRegionError(String error) {

    }

    @Override
    public void getRegionFailed(String failed) {

    }

    @Override
    public void getSubWayError(String error) {

    }

    @Override
    public void getSubwaySuccess(List<SubwayBean> subwayBeans) {
        // The list is stored before the region request so getDrop1LeftData can read it when
        // regions arrive.
        this.subwayBeans = subwayBeans;
        if (mHouseMainPresenter != null) {
            mHouseMainPresenter.getRegionData(city);
        }
    }

    @Override
    public void getSubwayFailed(String failed) {

    }

    @Override
    public void childSelect(List<AreaEntity.ChildAreaEntity> datas, String id) {
        if (!id.equals(areaSelecIds[0])) {
            areaSelecIds[0] = id;
            areaSelecIds[1] = "";
            areaSelecIds[2] = "";
            clearArea(2);
            dp12Adapter.setList(datas);
        }
    }

    @Override
    public void areaSelect(List<LastChildEntity> datas, String areaId, String groupId) {
        // Picking the 不限 entry (id "0") in the region or subway group clears the last list and
        // applies "0" at both lower levels. A nearby pick is applied at once, since that group has
        // no last level. Any other pick shows its last list.
        if (!"3".equals(groupId) && "0".equals(areaId)) {
            clearArea(1);
            setAreaSelecIds("0", "0", groupId);
        } else {
            if ("3".equals(groupId)) {
                setAreaSelecIds("0", areaId, groupId);
            } else {
                dp13Adapter.setList(datas);
            }
        }
    }

    @Override
    public void areaSelect3(String name, String thirdId, String secondId, String groupId) {
        // Applies the last-level pick; the arguments are passed last level first, in the order
        // setAreaSelecIds expects.
        setAreaSelecIds(thirdId, secondId, groupId);
    }

    /**
     * The ids are stored in level order. Index 0 is the top group ("1" region, "2" subway, "3"
     * nearby), index 1 the middle pick and index 2 the last pick.
     */
    private void setAreaSelecIds(String thirdId, String secondId, String groupId) {
        // The arguments arrive as last, middle, group, the reverse of the array's index order.
        areaSelecIds[0] = groupId;
        areaSelecIds[1] = secondId;
        areaSelecIds[2] = thirdId;
        dropDownMenu.closeMenu();
        // For the region group, names rather than ids are sent, so they are looked up in the left
        // adapter's first group (区域). A middle id of "0" leaves region null, meaning the whole
        // city.
        if ("1".equals(groupId)) {
            clearAreaData();
            List<AreaEntity.ChildAreaEntity> list = dp11Adapter.getData().get(0).getChildAreaEntityList();
            if (!ObjectUtils.isEmpty(list) && !"0".equals(secondId)) {
                for (AreaEntity.ChildAreaEntity childAreaEntity : list) {
                    if (childAreaEntity.getId().equals(secondId)) {
                        region = childAreaEntity.getChildName();
                        List<LastChildEntity> child3List = childAreaEntity.getChild3List();
                        if (!ObjectUtils.isEmpty(child3List) && !"0".equals(street)) {
                            for (LastChildEntity entity : child3List) {
                                if (thirdId.equals(entity.getId())) {
                                    street = entity.getChildName();
                                }
                            }
                        } else {
                            street = null;
                        }
                    }
                }
            } else {
                region = null;
            }
        } else if ("2".equals(groupId)) {
            clearAreaData();
            // Ids are parsed as integers; the 不限 entries give 0, which getData leaves out.
            subway_id = Integer.parseInt(secondId);
            subway_platform_id = Integer.parseInt(thirdId);
        } else if ("3".equals(groupId)) {
            clearAreaData();
            // For the nearby group the picked id sits in secondId. E.g. the "2km" entry has id "2",
            // so nearby becomes 2.
            nearby = Integer.parseInt(secondId);
        }
        getData(true);
    }

    /**
     * Region, subway and nearby exclude each other, so each area pick starts by clearing all five
     * fields.
     */
    private void clearAreaData() {
        subway_id = 0;
        subway_platform_id = 0;
        region = null;
        street = null;
        nearby = 0;
    }

    private void clearPriceData() {
        min_average_price = 0;
        max_average_price = 0;
        min_total_price = 0;
        max_total_price = 0;
    }

    private void clearMoreData() {
        sale_state = 0;
        type_ids = null;
        developer_ids = null;
    }

    private void clearRoomNumData() {
        search_roomnum_ids = null;
    }

    private void clearArea(int lv) {
        // 2 清空第二、三级列表，1 只清空第三级列表
        switch (lv) {
            case 2:
                if (dp12Adapter != null) {
                    dp12Adapter.setSelectedId("-1");
                    dp12Adapter.getData().clear();
                    dp12Adapter.notifyDataSetChanged();
                }
            case 1:
                if (dp13Adapter != null) {
                    dp13Adapter.setSelectedId("-1");
                    dp13Adapter.getData().clear();
                    dp13Adapter.notifyDataSetChanged();
                }
            default:
                break;
        }
    }

    /**
     * Resets every filter field and adapter selection, but keeps the keyword. The price and area
     * panels go back to their first group. Every adapter used here must already exist, which needs
     * both the search data and the regions to have loaded.
     */
    private void clearAllFilterData() {
        clearAreaData();
        clearPriceData();
        clearMoreData();
        clearRoomNumData();
        tag_ids = null;

        dp2LeftAdapter.updateSelectedId("1");
        dp2RightAdapter.setSelectedId("-1");

        dp11Adapter.updateSelectedId("1");
        dp12Adapter.setSelectedId("0");
        dp13Adapter.setSelectedId("0");

        //设置选中为空，是不选中任何卧室数
        dp3Adapter.clearData();

        dp4adapter.clearSelected();
        homeResAdapter.clearSelected();
    }
}
