/*
 * Builds a screen of three vertical lists and three line charts from hardcoded rows and a bundled
 * JSON file. onCreateView first parses line_chart.json into chart data, then looks up the views
 * and wraps each chart in a LineChartManager. It then creates the list adapters and fills each one
 * with four fixed rows. The lists are filled once and never reloaded. After that, the only action
 * is a tap on cl_shanghai, which restyles view_shanghai and redraws the first chart from the
 * shanghai series parsed at creation.
 */
package com.example.ymt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ymt.R;
import com.example.ymt.adapter.Ktxxdapter;
import com.example.ymt.adapter.Wdzydapter;
import com.example.ymt.adapter.Zzxxdapter;
import com.example.ymt.bean.CompositeIndexBean;
import com.example.ymt.bean.IncomeBean;
import com.example.ymt.bean.LineChartBean;
import com.example.ymt.entity.HCategoryKtxxBean;
import com.example.ymt.entity.HKtxxBean;
import com.example.ymt.entity.OneKtxx;
import com.example.ymt.util.LocalJsonAnalyzeUtil;
import com.example.ymt.weight.LineChartManager;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

public class Fragment2 extends Fragment {
    private RecyclerView rvFragment1;
    private RecyclerView rvFragment2;
    private RecyclerView rvFragment3;
    private Ktxxdapter ktxxdapter;
    private Wdzydapter wdzydapter;
    private Zzxxdapter zzxxdapter;
    private List<OneKtxx> mDataTablayout;
    private List<OneKtxx> mDataTablayout2wdzy;
    private List<OneKtxx> mDataTablayoutzzxx;
    private LineChart lineChart1;
    private LineChart lineChart2;
    private LineChart lineChart3;
    private LineChartBean lineChartBean;
    private LineChartBean lineChartBean2;
    private LineChartBean lineChartBean3;
    private LineChartManager lineChartManager1;
    private LineChartManager lineChartManager2;
    private LineChartManager lineChartManager3;
    private List<IncomeBean> incomeBeanList;
    private List<IncomeBean> incomeBeanList2;
    private List<IncomeBean> incomeBeanList3;

    private List<CompositeIndexBean> shanghai;
    private List<CompositeIndexBean> shanghai2;
    private List<CompositeIndexBean> shanghai3;
    private LinearLayout cl_shanghai;
    private View view_shanghai;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would give the view a second parent and fail.
        View rootView = inflater.inflate(R.layout.fragment2, container, false);
        // Runs before any view lookup and reads the JSON through getActivity(), which is attached
        // while onCreateView runs. The shanghai field must be set here, because the click listener
        // later passes it to resetLine.
        initData();
        rvFragment1 = rootView.findViewById(R.id.rv_fragment1);
        rvFragment2 = rootView.findViewById(R.id.rv_fragment2);
        rvFragment3 = rootView.findViewById(R.id.rv_fragment3);

        lineChart1 = rootView.findViewById(R.id.lineChart);
        lineChart2 = rootView.findViewById(R.id.lineChart2);
        lineChart3 = rootView.findViewById(R.id.lineChart3);

        // Each manager is bound to one chart view; lineChartManager1 is the one the click listener
        // redraws.
        lineChartManager1 = new LineChartManager(lineChart1);
        lineChartManager2 = new LineChartManager(lineChart2);
        lineChartManager3 = new LineChartManager(lineChart3);


        cl_shanghai = rootView.findViewById(R.id.cl_shanghai);
        view_shanghai = rootView.findViewById(R.id.view_shanghai);
        // listener is a field initializer, so it already exists when onCreateView runs and can be
        // attached here.
        cl_shanghai.setOnClickListener(listener);


        // initRecyclerViews() below must stay ahead of the three fill calls. It creates the
        // adapters they call setNewData on, so swapping the order throws a NullPointerException.
        initView();
        //总的布局
        initRecyclerViews();
        //我的课程-作业
        fillAreaList();
        //课堂笔记-自主学习
        fillCommunityList();
        //课堂笔记-学习
        fillRoomTypeList();

        return rootView;
    }

    //我的课程-作业
    private void fillAreaList() {

        // Builds four fixed HKtxxBean rows and copies only each row's name, subject and time into
        // an OneKtxx. The result goes to wdzydapter, which initRecyclerViews attached to
        // rvFragment3.
        HCategoryKtxxBean entity = new HCategoryKtxxBean();
        List<HKtxxBean> list = new ArrayList<>();
        list.add(new HKtxxBean("1", "松江老城", "115", "0"));
        list.add(new HKtxxBean("2", "泗泾", "56", "0"));
        list.add(new HKtxxBean("3", "七宝", "6", "0"));
        list.add(new HKtxxBean("4", "曹路", "3", "0"));

        entity.setList(list);

        // A fresh list replaces the previous one, so calling this again resets the rows rather
        // than appending to them.
        mDataTablayout2wdzy = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mDataTablayout2wdzy.add(new OneKtxx(list.get(i).getName(), list.get(i).getSubject(), list.get(i).getTime()));
        }

        wdzydapter.setNewData(mDataTablayout2wdzy);
    }

    //课堂笔记-自主学习
    private void fillCommunityList() {

        // Same build-and-copy pattern as fillAreaList, feeding zzxxdapter on rvFragment2. Two rows
        // share the first argument "3", and the copy loop never reads that argument, so both rows
        // still appear.
        HCategoryKtxxBean entity = new HCategoryKtxxBean();
        List<HKtxxBean> list = new ArrayList<>();
        list.add(new HKtxxBean("1", "新开一期", "115", "0"));
        list.add(new HKtxxBean("2", "民乐小区", "56", "0"));
        list.add(new HKtxxBean("3", "凤凰小区", "6", "0"));
        list.add(new HKtxxBean("3", "高乐小区", "3", "0"));

        entity.setList(list);

        mDataTablayoutzzxx = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mDataTablayoutzzxx.add(new OneKtxx(list.get(i).getName(), list.get(i).getSubject(), list.get(i).getTime()));
        }

        zzxxdapter.setNewData(mDataTablayoutzzxx);
    }

    //课堂笔记-学习
    private void fillRoomTypeList() {

        // Same pattern for ktxxdapter on rvFragment1, again with two rows sharing "3" as their
        // first argument; both are kept.
        HCategoryKtxxBean entity = new HCategoryKtxxBean();
        List<HKtxxBean> list = new ArrayList<>();
        list.add(new HKtxxBean("1", "二室", "115", "0"));
        list.add(new HKtxxBean("2", "三室", "56", "0"));
        list.add(new HKtxxBean("3", "一室", "6", "0"));
        list.add(new HKtxxBean("3", "四室", "3", "0"));

        entity.setList(list);

        mDataTablayout = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mDataTablayout.add(new OneKtxx(list.get(i).getName(), list.get(i).getSubject(), list.get(i).getTime()));
        }

        ktxxdapter.setNewData(mDataTablayout);

    }

    //初始化页面可滚动
    private void initRecyclerViews() {
        //rv_fragment1
        rvFragment1.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The pairing is ktxxdapter on rvFragment1, zzxxdapter on rvFragment2 and wdzydapter on
        // rvFragment3. This pairing decides which list each fill method's rows appear in.
        ktxxdapter = new Ktxxdapter();
        rvFragment1.setAdapter(ktxxdapter);

        //rv_fragment2
        rvFragment2.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzxxdapter = new Zzxxdapter();
        rvFragment2.setAdapter(zzxxdapter);

        //rv_fragment3
        rvFragment3.setLayoutManager(new LinearLayoutManager(getActivity()));
        wdzydapter = new Wdzydapter();
        rvFragment3.setAdapter(wdzydapter);
    }

    //折线图步骤
    private void initData() {
        //获取json
        lineChartBean = LocalJsonAnalyzeUtil.JsonToObject(getActivity(), "line_chart.json", LineChartBean.class);
        // Both series come from the same GRID0 result node. If lineChartBean or any node along
        // this chain is null, onCreateView throws a NullPointerException before any view is set
        // up.
        incomeBeanList = lineChartBean.getGRID0().getResult().getClientAccumulativeRate();
        shanghai = lineChartBean.getGRID0().getResult().getCompositeIndexShanghai();
    }

    private void initView() {

    }

    /**
     * Created together with the fragment object, it reads shanghai and lineChartManager1 as they
     * stand at click time, after onCreateView has set both.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_shanghai:
                    // Gives view_shanghai the orange rounded shape, then redraws chart one with
                    // the shanghai data, its label and the orange color.
                    view_shanghai.setBackground(getResources().getDrawable((R.drawable.shape_round_orange1)));
                    //上海综合指数
                    lineChartManager1.resetLine(1, shanghai, "本市委托客户平均线上看房量", getResources().getColor(R.color.orange));

                    break;

            }
        }
    };
}
