/*
 * Builds the lower part of the question detail screen from one mixed list. Integer entries act as
 * section headers whose value is the view type. House beans become related-building rows, and
 * every other entry is treated as a related-question row. Only the two child types are bound in
 * convert, and each child row opens its own detail screen when tapped. The clMore view is
 * registered for child clicks that the host must handle.
 */
package com.example.ymt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.information.BuyAskDetailsActivity;
import com.example.ymt.util.GlideUtils;

import java.util.List;

import server.entity.QuestionDetailsBean;

/**
 * 买问详情
 */
public class BuyAskDetailsAdapter extends BaseDelegateMultiAdapter<Object, BaseViewHolder> {

    /**
     * Header rows are placed in the data list as the Integer values of these constants, so those
     * values double as list markers.
     */
    public static final int TYPE_BUILDING_HEADER = 1;
    public static final int TYPE_BUILDING_CHILD = 2;

    public static final int TYPE_ASK_HEADER = 3;
    public static final int TYPE_ASK_CHILD = 4;

    public BuyAskDetailsAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Object>() {
            @Override
            public int getItemType(List<?> data, int position) {
                // The list may hold only Integers, HouseDataBean and OrtherDataBean entries. Any
                // other object falls through to TYPE_ASK_CHILD and would fail the cast in convert.
                Object item = data.get(position);
                if (item instanceof Integer) {
                    // The Integer is returned unchanged, so adding 1 or 3 to the list inserts the
                    // matching header.
                    return (int) item;
                } else if (item instanceof QuestionDetailsBean.HouseDataBean) {
                    return TYPE_BUILDING_CHILD;
                }
                return TYPE_ASK_CHILD;
            }
        });
        getMultiTypeDelegate()
                .addItemType(TYPE_BUILDING_HEADER, R.layout.item_ask_detaills_header_relevant_building)
                .addItemType(TYPE_BUILDING_CHILD, R.layout.item_ask_detaills_child_relevant_building)
                .addItemType(TYPE_ASK_HEADER, R.layout.item_ask_detaills_header_more_ask)
                .addItemType(TYPE_ASK_CHILD, R.layout.item_ask_detaills_child_more_ask);

        addChildClickViewIds(R.id.clMore);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Header types have no case, so their layouts show only their static content.
        switch (helper.getItemViewType()) {
            case TYPE_BUILDING_CHILD: {
                QuestionDetailsBean.HouseDataBean data = (QuestionDetailsBean.HouseDataBean) item;
                // The click listener is set on each bind and captures the bound bean. A recycled
                // row's listener is replaced with the current item's id rather than reusing a
                // stale one.
                helper.itemView.setOnClickListener(view -> HouseDetailsActivity.start(getContext(), data.getId()));
                //图片
                GlideUtils.loadRadiusImage(getContext(), data.getImage_text(), (ImageView) helper.getView(R.id.ivImage), R.dimen.ds5);
                helper.setText(R.id.tvName, data.getName())
                        .setText(R.id.tvStatus, data.getSale_state_text())
                        .setText(R.id.tvLocation, String.format("%s | %s", data.getCity(), data.getRegion()))
                        .setText(R.id.tvArea, String.format("%s㎡-%s㎡", data.getMin_space(), data.getMax_space()));
                //标签的处理
                LabelsView labelsView = helper.getView(R.id.mLabels);
                // The label list from the bean replaces whatever labels the recycled view showed
                // before.
                labelsView.setLabels(data.getHouse_tag_ids_text_arr());

                //设置价格
                TextView tvPrice = helper.getView(R.id.tvPrice);
                // Only the price segment is enlarged to 17sp and bolded. A price of 15000 renders
                // "¥15000/㎡" with the number emphasised.
                SpanUtils.with(tvPrice).append("¥").append(data.getPrice()).setFontSize(17, true).setBold().append("/㎡").create();
                break;
            }
            case TYPE_ASK_CHILD: {
                //更多提问——子项
                QuestionDetailsBean.OrtherDataBean data = (QuestionDetailsBean.OrtherDataBean) item;
                helper.itemView.setOnClickListener(view -> BuyAskDetailsActivity.start(getContext(), data.getId()));
                helper.setText(R.id.tvAskTitle, data.getQuestion());
                break;
            }
        }
    }
}
