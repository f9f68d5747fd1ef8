/*
 * Shows a filterable list of rental listings. A four-tab drop-down menu (area, price, room type,
 * more) and a horizontal tag row set the filter fields, and confirmed choices reload page 1
 * through getData, which turns those fields into a request map for RentListPresenter. Loading
 * starts on the first onResume with search options, list data and subway lines; subway success
 * then triggers the region request. The search-options response builds the drop-down views, and
 * the area menu is filled once both region data and those views exist, whichever arrives last.
 * List responses replace rows on page 1 and append on later pages, and a failed load-more steps
 * page back.
 */
package com.example.ymt.renting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.ymt.R;
import com.example.ymt.adapter.CheckBoxAdapter;
import com.example.ymt.adapter.Dp1LeftAdapter;
import com.example.ymt.adapter.Dp1RightAdapter;
import com.example.ymt.adapter.Dp1RightAdapter3;
import com.example.ymt.adapter.Dp2LeftAdapter;
import com.example.ymt.adapter.Dp2RightAdapter;
import com.example.ymt.adapter.Drop4Adapter;
import com.example.ymt.adapter.HomeResAdapter;
import com.example.ymt.adapter.RentListAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.entity.AreaEntity;
import com.example.ymt.entity.Drop4SectionEntity;
import com.example.ymt.entity.LastChildEntity;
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

import server.contract.RentListContract;
import server.entity.RegionBean;
import server.entity.RentalEntity;
import server.entity.SearchDataBean;
import server.entity.SubwayBean;
import server.presenter.RentListPresenter;

/**
 * Serves as the view for RentListPresenter and as the callback target of the area and price
 * adapters, whose clicks arrive at childSelect, areaSelect, areaSelect3, childSelect2 and
 * areaSelect2.
 */
public class RentingActivity extends BaseActivity implements Dp1LeftAdapter.CallBack, Dp1RightAdapter.ChildCallBack, Dp2LeftAdapter.CallBack2, Dp2RightAdapter.ChildCallBack2, Dp1RightAdapter3.ChildCallBack3, RentListContract.RentListView {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Holds the four inflated drop-down panels in the same order as headers, because
     * setDropDownMenu pairs each tab title with the panel at the same index.
     */
    private List<View> popupViews = new ArrayList<>();
    private String headers[] = {"区域", "价格", "户型", "更多"};
    private RecyclerView recyclerViewLeft;
    private RecyclerView recyclerViewRight;
    private RecyclerView recyclerView3;
    private RecyclerView recyclerViewLeft2;
    private RecyclerView recyclerViewRight2;
    private int childPos1 = -1; // 二级区域列表 默认没有选中
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    Dp1LeftAdapter dp1LeftAdapter;
    Dp2LeftAdapter dp2LeftAdapter;
    private Dp1RightAdapter dp1RightAdapter;
    private Dp1RightAdapter3 dp1RightAdapter3;
    private Dp2RightAdapter dp2RightAdapter;
    Drop4Adapter drop4Adapter;
    RentListAdapter homeResListAdapter;
    CheckBoxAdapter checkBoxAdapter;
    @BindView(R.id.rv_h)
    RecyclerView rvH;
    private EditText editText, editText1;
    private HomeResAdapter homeResAdapter;
    private List<SubwayBean> subwayBeans;
    private List<RegionBean> regionBeans;
    String selectedPrice;
    /**
     * These ints go into every request map, and 0 is the value clearAreaData and clearPriceData
     * reset them to; max_average_price is set to -1 when only a minimum is typed.
     */
    private int min_average_price, max_average_price, subway_id, subway_platform_id, nearby, sort;
    /**
     * These strings stay null until chosen, and getData leaves any empty one out of the request
     * map.
     */
    private String region, street, keyword, mMinText, mMaxText, tag_ids, type_ids, search_roomnum_ids;
    //户型tabl
    private RecyclerView recyclerView;
    private TextView tvClear, tvOk;

    /**
     * Read once when the activity is constructed, so the same city is used for the subway request
     * and every list request.
     */
    private String city = CityHelper.getCity();//城市

    private RentListPresenter rentListPresenter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_renting;
    }


    /**
     * Only the title is set here; presenter creation and the first loads happen in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("租房");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check limits the presenter, its subscription and the three initial requests to
        // the first resume, so returning to the screen does not reload or rebuild the menus.
        if (rentListPresenter == null) {
            rentListPresenter = new RentListPresenter(this, this);
            rentListPresenter.subscribe();
            // 获取筛选内容
            rentListPresenter.getSearchData();
            // 获取地铁信息
            rentListPresenter.getSubWayData(city);
            //获取列表数据
            getData(true);
        }
        // The listener is reassigned on every resume; each assignment replaces the earlier one, so
        // pull-to-refresh always reloads page 1 and load-more asks for the next page.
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

    /**
     * Holds the page number of the last list request; getData sets or advances it, and
     * finishHouseListOnFailure steps it back.
     */
    private int page;

    /**
     * Builds the request from the current filter fields. For example, a load-more after page 2
     * with only region set sends city, page 3, region and the five numeric fields, and leaves the
     * other string keys out.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("city", city);
        map.put("page", page);
        if (!TextUtils.isEmpty(region)) {
            map.put("region", region);
        }
        if (!TextUtils.isEmpty(street)) {
            map.put("street", street);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("nearby", nearby);
        map.put("subway_id", subway_id);
        map.put("subway_platform_id", subway_platform_id);
        map.put("min_average_price", min_average_price);
        map.put("max_average_price", max_average_price);
        if (!TextUtils.isEmpty(search_roomnum_ids)) {
            map.put("search_roomnum_ids", search_roomnum_ids);
        }
        if (!TextUtils.isEmpty(type_ids)) {
            map.put("type_ids", type_ids);
        }
        if (!TextUtils.isEmpty(tag_ids)) {
            map.put("tag_ids", tag_ids);
        }

        // Relies on rentListPresenter already existing, which holds because the first call comes
        // from onResume right after it is created.
        rentListPresenter.getRentListData(map);
    }


    /**
     * The blank TextView only fills the content slot that setDropDownMenu requires; the listing
     * rows live in rv_list, outside the menu.
     */
    private void initView() {
        final TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // 1区域
        View area_view = LayoutInflater.from(this).inflate(R.layout.layout_drop_down1, null);
        // Each iniDropMenu method only looks up the panel's views; adapters and listeners are
        // attached later, when search, region and subway data arrive.
        iniDropMenu1Ui(area_view);
        // 2 价格
        View drop_2 = LayoutInflater.from(this).inflate(R.layout.layout_drop_down2, null);
        iniDropMenu2Ui(drop_2);
        // 3 户型
        View drop_3 = LayoutInflater.from(this).inflate(R.layout.layout_drop_down3, null);
        iniDropMenuUi3(drop_3);
        // 4 更多
        View drop_4 = LayoutInflater.from(this).inflate(R.layout.layout_drop_down4, null);
        iniDropMenu4Ui(drop_4);
        // Added in header order, so that index 0 is area, 1 price, 2 room type and 3 more.
        popupViews.add(area_view);
        popupViews.add(drop_2);
        popupViews.add(drop_3);
        popupViews.add(drop_4);

        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    private RecyclerView rvDrop4;
    private TextView tvReset4;
    private View drop4Ok;

    /**
     * Keeps references to the grid, reset and confirm views for handleSearchData, which fills the
     * grid and attaches the click handlers.
     */
    private void iniDropMenu4Ui(View drop_4) {
        rvDrop4 = (RecyclerView) drop_4.findViewById(R.id.rv_drop4);
        tvReset4 = (TextView) drop_4.findViewById(R.id.tv_reset);
        drop4Ok = drop_4.findViewById(R.id.tv_ok);
    }

    /**
     * The three lists are group, second level and third level; handleRegion gives them adapters
     * once region data is ready.
     */
    private void iniDropMenu1Ui(View area_view) {
        recyclerViewLeft = (RecyclerView) area_view.findViewById(R.id.rv_left);
        recyclerViewRight = (RecyclerView) area_view.findViewById(R.id.tv_right);
        recyclerView3 = (RecyclerView) area_view.findViewById(R.id.rv_lv3);
    }

    private void iniDropMenu2Ui(View drop_view2) {
        TextView okView = (TextView) drop_view2.findViewById(R.id.tv_ok);
        View root = drop_view2.findViewById(R.id.root);
        editText = (EditText) drop_view2.findViewById(R.id.et_min);
        editText1 = (EditText) drop_view2.findViewById(R.id.et_max);
        //价格选项
        recyclerViewLeft2 = (RecyclerView) drop_view2.findViewById(R.id.rv_left);
        recyclerViewRight2 = (RecyclerView) drop_view2.findViewById(R.id.tv_right);
        // The right-hand price list starts with no rows; childSelect2 fills it when a price group
        // is picked.
        dp2RightAdapter = new Dp2RightAdapter(null, this);
        recyclerViewRight2.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRight2.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRight2.setAdapter(dp2RightAdapter);
        //价格选项监听
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                dp2RightAdapter.setSelectedId(-1 + "");
            }
        });
        editText1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                dp2RightAdapter.setSelectedId(-1 + "");
            }
        });
        okView.setOnClickListener(v -> {
            // 收起键盘
            GlobalTools.hideSoftInput(this);
            mMinText = editText.getText().toString();
            mMaxText = editText1.getText().toString();
            // Typed values win over a list choice, and an empty maximum is sent as -1. When neither
            // is given, the toast shows but the menu still closes and reloads with the old price
            // values.
            if (!TextUtils.isEmpty(mMinText) || !TextUtils.isEmpty(mMaxText)) {
                clearPriceData();
                // clearPriceData has already run, so if a box holds a non-number the price fields
                // stay zeroed, the toast shows and the menu stays open without a reload.
                try {
                    if (!TextUtils.isEmpty(mMinText))
                        min_average_price = Integer.parseInt(mMinText.trim());
                    if (!TextUtils.isEmpty(mMaxText)) {
                        max_average_price = Integer.parseInt(mMaxText.trim());
                    } else {
                        max_average_price = -1;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请选择或填写价位区间！");
                    return;
                }
            } else if (dp2RightAdapter.getSelectedItem() == null) {
                ToastUtils.showShort("请选择或填写价位区间！");
            } else {
                clearPriceData();
                // The selected row carries its PriceDataBean as the attachment, set in
                // getDrop2LeftData, and its min and max strings are parsed into the request
                // fields.
                SearchDataBean.PriceDataBean selectedItem = (SearchDataBean.PriceDataBean) dp2RightAdapter.getSelectedItem().getAttachment();
                min_average_price = Integer.parseInt(selectedItem.getMin_price());
                max_average_price = Integer.parseInt(selectedItem.getMax_price());
            }
            closeAndRefresh();
        });
    }

    /**
     * Keeps the room-type list and its reset and confirm buttons for handleSearchData, which
     * attaches the adapter and the click handlers.
     */
    private void iniDropMenuUi3(View drop_view3) {
        recyclerView = (RecyclerView) drop_view3.findViewById(R.id.rv_huxing);
        tvClear = (TextView) drop_view3.findViewById(R.id.tv_reset);
        tvOk = (TextView) drop_view3.findViewById(R.id.tv_ok);
    }

    @Override
    public void childSelect2(List<AreaEntity.ChildAreaEntity> child, String groupId) {
        // Slot 0 of priceSelecIds holds the group last shown, so clicking the same group again
        // keeps the right-hand list and its selection.
        if (!groupId.equals(priceSelecIds[0])) {
            priceSelecIds[0] = groupId;
            dp2RightAdapter.setSelectedId("-1");
            dp2RightAdapter.setList(child);
        }
    }

    /**
     * The null check covers calls made before iniDropMenu2Ui has created the adapter.
     */
    private void resetPriceSelect() {
        if (dp2RightAdapter != null) {
            dp2RightAdapter.setSelectedId("-1");
        }
    }

    /**
     * Writes select into slot 0, the slot childSelect2 compares group ids against, and parent into
     * slot 1.
     */
    private void setPriceSelecIds(String parent, String select) {
        priceSelecIds[0] = select;
        priceSelecIds[1] = parent;
    }

    String priceSelectId, priceSelectSubId;

    @Override
    public void areaSelect2(AreaEntity.ChildAreaEntity select, String priceId, String groupId) {
        // Picking a list price empties and unfocuses both boxes, so the confirm handler falls
        // through to the list choice instead of the typed range.
        selectedPrice = select.getChildName();
        priceSelectId = groupId;
        priceSelectSubId = priceId;
        editText.setText(null);
        editText.clearFocus();
        editText1.setText(null);
        editText1.clearFocus();
        GlobalTools.hideSoftInput(this);
    }

    private void handleHouseData(RentalEntity data) {
        // Null or empty results clear the rows shown for a first page, and otherwise return.
        if (data == null || ObjectUtils.isEmpty(data.getData())) {
            if (page == 1 && homeResListAdapter != null) {
                homeResListAdapter.setList(null);
            }
            return;
        }
        // The adapter is created on the first non-empty result only, so the layout manager, the
        // divider and the click listener are attached once.
        if (homeResListAdapter == null) {
            homeResListAdapter = new RentListAdapter();
            rv_list.setLayoutManager(new LinearLayoutManager(this));
            rv_list.addItemDecoration(new DividerItemDecoration2(15, this));
            rv_list.setAdapter(homeResListAdapter);

            homeResListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Opens the detail screen with the id of the tapped listing.
                    IntentUtils.openRentingDetailActivity(RentingActivity.this, homeResListAdapter.getItem(position).getId());
                }
            });

        }
        // Page 1 replaces the rows, which covers both refresh and a new filter; later pages
        // append.
        if (page == 1) {
            homeResListAdapter.setList(data.getData());
        } else {
            homeResListAdapter.addData(data.getData());
        }
    }

    private void handleSearchData(SearchDataBean datas) {
        if (datas == null) {
            return;
        }
        // Price tabs are built only when the server returns price data; otherwise the left price
        // list keeps no adapter.
        if (datas.getPriceData() != null && datas.getPriceData().size() > 0) {
            //初始化价格类型 并 设置默认选中
            dp2LeftAdapter = new Dp2LeftAdapter(getDrop2LeftData(datas.getPriceData()), this);
            recyclerViewLeft2.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewLeft2.setAdapter(dp2LeftAdapter);
            // Selects the group with id "1", which is the id getDrop2LeftData gives its single 单价
            // group.
            dp2LeftAdapter.updateSelectedId("1");
        }

        if (datas.getRoomnumData() != null && datas.getRoomnumData().size() > 0) {
            // 选户型
            checkBoxAdapter = new CheckBoxAdapter(datas.getRoomnumData());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(checkBoxAdapter);
            // 重置
            tvClear.setOnClickListener(v -> {
                List<SearchDataBean.RoomnumDataBean> data = checkBoxAdapter.getData();
                for (SearchDataBean.RoomnumDataBean dataBean : data) {
                    dataBean.setSelected(false);
                }

                checkBoxAdapter.notifyDataSetChanged();
                search_roomnum_ids = null;
                closeAndRefresh();
            });

            // 确定
            tvOk.setOnClickListener(v -> {
                // Example: checked ids 1 and 3 become "1,3"; none checked gives null, so the key
                // is left out of the request.
                search_roomnum_ids = assembleRoomNumIds(checkBoxAdapter.getSelectedIds());
                closeAndRefresh();
            });
        }

        if (datas.getTagData() != null && datas.getTagData().size() > 0) {
            //标签
            homeResAdapter = new HomeResAdapter();
            homeResAdapter.setList(datas.getTagData());
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvH.addItemDecoration(new DividerItemDecoration1(20, this));
            rvH.setLayoutManager(manager);
            rvH.setAdapter(homeResAdapter);

            // Unlike the drop-down filters, each tag tap toggles that tag and reloads page 1 at
            // once with all selected tag ids.
            homeResAdapter.setOnItemClickListener((adapter, view, position) -> {
                homeResAdapter.getItem(position).toggleSelectStatus();
                homeResAdapter.notifyItemChanged(position);
                tag_ids = homeResAdapter.getSelectedIds();
                getData(true);
            });
        }

        //更多
        drop4Adapter = new Drop4Adapter();
        // The grid shows four options per row, with section headers coming from getDrop4MenuData.
        rvDrop4.setLayoutManager(new GridLayoutManager(this, 4));
        rvDrop4.addItemDecoration(new GridDividerItemDecoration(this));
        rvDrop4.setAdapter(drop4Adapter);

        drop4Adapter.setOnItemClickListener((adapter, view, position) -> {
            drop4Adapter.select(position);
        });

        drop4Adapter.setList(getDrop4MenuData(datas));

        // Confirm takes the adapter's type selection as type_ids and reloads page 1.
        drop4Ok.setOnClickListener(v -> {
            type_ids = drop4Adapter.geTypeOrDeveloperSelect(true);
            closeAndRefresh();
        });

        // Reset clears the grid selection and type_ids before reloading, so the next request has
        // no type filter.
        tvReset4.setOnClickListener(v -> {
            drop4Adapter.clearSelected();
            clearMoreData();
            closeAndRefresh();
        });

    }

    /**
     * Closes whichever panel is open, then reloads page 1 with the updated filters.
     */
    private void closeAndRefresh() {
        dropDownMenu.closeMenu();
        getData(true);
    }

    /**
     * Joins ids with commas by appending a comma after each and then removing the last one; null
     * or empty input returns null.
     */
    private String assembleRoomNumIds(List<Integer> selectedIds) {
        if (ObjectUtils.isEmpty(selectedIds))
            return null;
        StringBuilder sb = new StringBuilder();
        for (Integer id : selectedIds) {
            sb.append(id).append(",");
        }
        return sb.deleteCharAt(sb.length() - 1).toString();
    }

    /**
     * 设置更多数据
     */
    public List<Drop4SectionEntity> getDrop4MenuData(SearchDataBean datas) {
        // Produces a header entry followed by one entry per type item in server order; without
        // type data the list is empty.
        List<Drop4SectionEntity> drop4SectionEntities = new ArrayList<>();
        // 类型
        if (datas.getTypeData() != null && datas.getTypeData().size() > 0) {
            drop4SectionEntities.add(new Drop4SectionEntity(true, "类型", -1, false));
            for (int i = 0; i < datas.getTypeData().size(); i++) {
                drop4SectionEntities.add(new Drop4SectionEntity(false, datas.getTypeData().get(i), 1, false));
            }
        }
        return drop4SectionEntities;
    }


    /**
     * 设置数据
     */
    public List<AreaEntity> getDrop2LeftData(List<SearchDataBean.PriceDataBean> priceDatas) {
        // Only prices of type 1 go into the single 单价 group with id "1"; other types are left out.
        // For example, prices of types 1, 2 and 1 give one group with two rows.
        List<AreaEntity> areaEntities = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> areaEntityList1 = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> areaEntityList2 = new ArrayList<>();
        for (int i = 0; i < priceDatas.size(); i++) {
            //单价
            SearchDataBean.PriceDataBean priceDataBean = priceDatas.get(i);
            if (priceDatas.get(i).getType() == 1) {
                areaEntityList1.add(new AreaEntity.ChildAreaEntity(priceDataBean.getId() + "", priceDataBean.getName(), "1", priceDataBean));
            }

        }
        areaEntities.add(new AreaEntity("1", "单价", areaEntityList1));
        return areaEntities;
    }

    /**
     * Builds the area menu: group list on the left with group "1" preselected, and empty second
     * and third lists that childSelect and areaSelect fill on clicks.
     */
    private void handleRegion(List<RegionBean> datas) {
        if (datas == null) {
            return;
        }
        //初始化区域数据 并 设置默认选中
        dp1LeftAdapter = new Dp1LeftAdapter(getDrop1LeftData(datas), this);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewLeft.setAdapter(dp1LeftAdapter);
        dp1LeftAdapter.updateSelectedId("1");

        dp1RightAdapter = new Dp1RightAdapter(null, this);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRight.setAdapter(dp1RightAdapter);

        //附近和地铁三级区域
        dp1RightAdapter3 = new Dp1RightAdapter3(null, this);
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        recyclerView3.setAdapter(dp1RightAdapter3);

    }

    /**
     * Builds three groups: region "1", subway "2" and nearby "3". Each second list starts with a
     * "不限" row of id "0", and each region or subway line gets its own "不限" third row. Example:
     * region 5 with streets 7 and 8 gives second rows 不限 and 5, and third rows 不限, 7 and 8 under
     * 5.
     */
    public List<AreaEntity> getDrop1LeftData(List<RegionBean> datas) {
        List<AreaEntity> areaEntities = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> childAreaEntityList = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> childAreaEntityList2 = new ArrayList<>();
        List<AreaEntity.ChildAreaEntity> childAreaEntityList3 = new ArrayList<>();
        //区域三级列表数据
        for (int i = 0; i < datas.size(); i++) {
            AreaEntity.ChildAreaEntity childAreaEntity = new AreaEntity.ChildAreaEntity(datas.get(i).getId() + "", datas.get(i).getName());
            List<LastChildEntity> child3List = new ArrayList<>();
            for (int j = 0; j < datas.get(i).getList().size(); j++) {
                child3List.add(new LastChildEntity(datas.get(i).getList().get(j).getId() + "", datas.get(i).getList().get(j).getName(), datas.get(i).getId() + "", "1"));
            }
            child3List.add(0, new LastChildEntity("0", "不限", datas.get(i).getId() + "", "1"));
            childAreaEntity.setChild3List(child3List);
            childAreaEntityList.add(childAreaEntity);
        }
        childAreaEntityList.add(0, new AreaEntity.ChildAreaEntity("0", "不限", "1"));
        //地铁三级列表数据
        for (int i = 0; i < subwayBeans.size(); i++) {
            AreaEntity.ChildAreaEntity childAreaEntity = new AreaEntity.ChildAreaEntity(subwayBeans.get(i).getId() + "", subwayBeans.get(i).getName());
            List<LastChildEntity> child3List = new ArrayList<>();
            for (int j = 0; j < subwayBeans.get(i).getList().size(); j++) {
                child3List.add(new LastChildEntity(subwayBeans.get(i).getList().get(j).getId() + "", subwayBeans.get(i).getList().get(j).getName(),
                        subwayBeans.get(i).getId() + "", "2"));
            }
            child3List.add(0, new LastChildEntity("0", "不限", subwayBeans.get(i).getId() + "", "2"));
            childAreaEntity.setChild3List(child3List);
            childAreaEntityList2.add(childAreaEntity);
        }
        childAreaEntityList2.add(0, new AreaEntity.ChildAreaEntity("0", "不限", "2"));
        //附近
        childAreaEntityList3.add(new AreaEntity.ChildAreaEntity("0", "不限", "3"));
        childAreaEntityList3.add(new AreaEntity.ChildAreaEntity("1", "1km", "3"));
        childAreaEntityList3.add(new AreaEntity.ChildAreaEntity("2", "2km", "3"));
        childAreaEntityList3.add(new AreaEntity.ChildAreaEntity("3", "3km", "3"));

        // Group order matters: setAreaSelecIds reads the region group at index 0.
        areaEntities.add(new AreaEntity("1", "区域", childAreaEntityList));
        areaEntities.add(new AreaEntity("2", "地铁", childAreaEntityList2));
        areaEntities.add(new AreaEntity("3", "附近", childAreaEntityList3));
        return areaEntities;
    }

    private AreaEntity.ChildAreaEntity list;

    @Override
    public void onHouseListSuccess(RentalEntity data) {
        // Both indicators are stopped, since the response may answer either a refresh or a
        // load-more.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        handleHouseData(data);
    }

    @Override
    public void onHouseListError(String error) {
        finishHouseListOnFailure();
    }

    @Override
    public void onHouseListFailed(String failed) {
        finishHouseListOnFailure();
    }

    /**
     * Example: when a request for page 3 fails, page goes back to 2, so the next load-more asks
     * for page 3 again; page 1 stays 1.
     */
    private void finishHouseListOnFailure() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void getSearchSuccess(SearchDataBean datas) {
        // initView must run first so the panels' views exist before handleSearchData fills them.
        initView();
        handleSearchData(datas);
        // Region data may have arrived before the search data; in that case the area menu is built
        // here.
        if (regionBeans != null) {
            handleRegion(regionBeans);
        }
    }

    @Override
    public void getSearchError(String error) {

    }

    @Override
    public void getSearchFailed(String failed) {

    }

    @Override
    public void getRegionSuccess(List<RegionBean> datas) {
        //初始化区域数据 并 设置默认选中
        regionBeans = datas;
        // recyclerViewLeft is set only after initView, so when search data is still pending the
        // region list is kept and built later by getSearchSuccess.
        if (recyclerViewLeft != null) {
            handleRegion(datas);
        }
    }

    @Override
    public void getRegionError(String error) {

    }

    @Override
    public void getRegionFailed(String failed) {

    }

    /**
     * Stores the subway lines before requesting regions, because getDrop1LeftData reads them when
     * the area menu is built.
     */
    @Override
    public void getSubwaySuccess(List<SubwayBean> datas) {
        subwayBeans = datas;
        if (rentListPresenter != null)
            rentListPresenter.getRegionData();
    }

    @Override
    public void getSubWayError(String error) {

    }

    @Override
    public void getSubwayFailed(String failed) {

    }

    @Override
    public void onDestroy() {
        // Unsubscribing the presenter stops its responses from reaching this activity after it is
        // destroyed.
        super.onDestroy();
        if (rentListPresenter != null) {
            rentListPresenter.unSubscribe();
        }
    }

    @Override
    public void childSelect(List<AreaEntity.ChildAreaEntity> child, String groupId) {
        // A new group resets the second and third slots and empties both right-hand lists before
        // showing the group's second-level rows.
        if (!groupId.equals(areaSelecIds[0])) {
            //切换了父级  子级全部重置
            areaSelecIds[0] = groupId;
            areaSelecIds[1] = "";
            areaSelecIds[2] = "";
            clearArea(2);
            dp1RightAdapter.setList(child);
        }
    }

    @Override
    public void areaSelect(List<LastChildEntity> child, String areaId, String groupId) {
        // Picking "不限" on a region or subway row (areaId "0") applies the whole tab unfiltered
        // and empties the third list. A nearby row applies its distance at once. Any other row
        // only shows its third-level list and waits for a third click.
        if (!"3".equals(groupId) && "0".equals(areaId)) {
            clearArea(1);
            // For region this leaves region and street unset; for subway it sends 0 for both
            // subway fields.
            setAreaSelecIds("0", "0", groupId);
        } else if ("3".equals(groupId)) { //附近
            setAreaSelecIds("0", areaId, groupId);
        } else {
            dp1RightAdapter3.setList(child);
        }
    }

    /**
     * Receives a third-level click; for example, street 8 under region 5 becomes
     * setAreaSelecIds("8", "5", "1").
     */
    @Override
    public void areaSelect3(String name, String thirdId, String secondId, String groupId) {
        //点击了第三级
        setAreaSelecIds(thirdId, secondId, groupId);
    }

    //二级区域选中tag 1区域 2地铁 3附近
    String[] areaSelecIds = {"-1", "-1", "-1"};
    //二级价格选中tag 1单价 2总价
    String[] priceSelecIds = {"-1", "-1"};

    /**
     * thirdId is the third-level id, secondId the second-level id and groupId the tab tag ("1",
     * "2", "3"). clearAreaData runs in each branch, so only one of region, subway or nearby is
     * ever sent with a value.
     */
    private void setAreaSelecIds(String thirdId, String secondId, String groupId) {
        //tag 1区域 2地铁 3附近 thirdId 为2 时候表示地铁站 3 表示附近的距离
        areaSelecIds[0] = groupId;
        areaSelecIds[1] = secondId;
        areaSelecIds[2] = thirdId;
        // The menu is closed before the fields are rewritten and page 1 is reloaded.
        dropDownMenu.closeMenu();
        //1 刷新
        if ("1".equals(groupId)) { //区域
            //区域类别总类
            clearAreaData();
            // The region tab is looked up at index 0, so the region group must stay first in
            // getDrop1LeftData. A secondId of "0" is the "不限" entry and leaves region unset.
            if (ObjectUtils.isEmpty(dp1LeftAdapter.getData().get(0).getChildAreaEntityList()) || "0".equals(secondId)) {
                region = null;
            } else {
                //区域二级总列表
                for (AreaEntity.ChildAreaEntity areaEntity : dp1LeftAdapter.getData().get(0).getChildAreaEntityList()) {
                    if (areaEntity.getId().equals(secondId)) {
                        region = areaEntity.getChildName();
                        //区域三级列表
                        if (ObjectUtils.isEmpty(areaEntity.getChild3List()) || "0".equals(thirdId)) {
                            street = null;
                        } else {
                            for (LastChildEntity lastChild : areaEntity.getChild3List()) {
                                if (thirdId.equals(lastChild.getId())) {
                                    street = lastChild.getChildName();
                                }
                            }
                        }
                    }
                }
            }
        } else if ("2".equals(groupId)) { //地铁
            clearAreaData();
            // Ids go straight into the request as numbers. For example, the "不限" choice passes
            // secondId "0" and thirdId "0", so both subway fields are 0.
            subway_id = Integer.parseInt(secondId);
            subway_platform_id = Integer.parseInt(thirdId);
        } else if ("3".equals(groupId)) {//附近
            clearAreaData();
            // The nearby row id is the distance value; for example, "3km" has id "3" and sends
            // nearby 3.
            nearby = Integer.parseInt(secondId);
        }
        getData(true);
    }

    /**
     * Resets all area-related fields; the ints return to 0 and the strings to null, so getData
     * leaves region and street out of the request.
     */
    private void clearAreaData() {
        subway_id = 0;
        subway_platform_id = 0;
        region = null;
        street = null;
        nearby = 0;
    }

    /**
     * Resets both price bounds to 0 before a new price choice is applied.
     */
    private void clearPriceData() {
        this.min_average_price = 0;
        this.max_average_price = 0;
    }

    /**
     * Only type_ids is reset; tag_ids and the room filter keep their values.
     */
    private void clearMoreData() {
        this.type_ids = null;
    }

    /**
     * @param depth 1 清空三级列表  2 清空二级和三级列表
     */
    private void clearArea(int depth) {
        // Case 2 falls through into case 1, so depth 2 empties both the second and third lists and
        // depth 1 only the third; each cleared list also loses its highlighted row.
        switch (depth) {
            case 2:
                if (dp1RightAdapter != null) {
                    dp1RightAdapter.setSelectedId("-1");
                    dp1RightAdapter.getData().clear();
                    dp1RightAdapter.notifyDataSetChanged();
                }
                // 继续清空三级列表
            case 1:
                if (dp1RightAdapter3 != null) {
                    dp1RightAdapter3.setSelectedId("-1");
                    dp1RightAdapter3.getData().clear();
                    dp1RightAdapter3.notifyDataSetChanged();
                }
                break;
        }

    }
}
