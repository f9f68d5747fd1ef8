/*
 * Feeds building records into a banner carousel. Each page shows the building's name, sale state,
 * a "current/total" index and six label-value lines such as opening time and unit counts.
 * onCreateHolder inflates the page and caches its TextViews in BuildingViewHolder. onBindView
 * fills them for the given position and page count.
 */
package com.example.ymt.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.example.ymt.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import server.entity.BuildingDetailsBean;

public class BuildingBannerAdapter extends BannerAdapter<BuildingDetailsBean.BuildingDataBean, BuildingBannerAdapter.BuildingViewHolder> {

    public BuildingBannerAdapter(List<BuildingDetailsBean.BuildingDataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BuildingViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the page to the banner's
        // RecyclerView.
        return new BuildingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_building_banner, parent, false));
    }

    @Override
    public void onBindView(BuildingViewHolder holder, BuildingDetailsBean.BuildingDataBean data, int position, int size) {
        holder.tvName.setText(data.getName());
        holder.tvStatus.setText(data.getSale_state_text());
        // The position is zero-based, so 1 is added before display. Only the "/size" segment is
        // tinted grey, so the third of five pages reads "3/5" with a grey "/5".
        SpanUtils.with(holder.tvIndex).append(position + 1 + "").append("/" + size).setForegroundColor(Color.parseColor("#FF898989")).create();

        setSpanText(holder.tvOpenTime, "开盘时间：", data.getOpentime_text());
        setSpanText(holder.tvHandTime, "交房时间：", data.getDeliverytime_text());
        // Numeric fields get their unit suffix appended here before the value reaches setSpanText.
        // For example, 4 units becomes "4个".
        setSpanText(holder.tvUnitNumber, "单元数：", data.getUnit_num() + "个");
        setSpanText(holder.tvFloorNumber, "层数：", data.getFloor_num() + "层");
        setSpanText(holder.tvHouseholdNumber, "总户数：", data.getApartment_num() + "户");
        setSpanText(holder.tvBalanceNumber, "剩余套数：", data.getRemain_apartment_num() + "套");
    }

    /**
     * The label segment keeps the TextView's own colour and the value segment is tinted dark. A
     * label "层数：" with value "18层" shows as "层数：18层" with only "18层" recoloured.
     */
    void setSpanText(TextView textView, String name, String value) {
        SpanUtils.with(textView).append(name).append(value).setForegroundColor(Color.parseColor("#FF101010")).create();
    }

    /**
     * Looks up each TextView once when the page is created, so rebinding a recycled page reuses
     * the references instead of searching the hierarchy again.
     */
    static class BuildingViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvIndex;

        private TextView tvOpenTime;
        private TextView tvHandTime;
        private TextView tvUnitNumber;
        private TextView tvFloorNumber;
        private TextView tvHouseholdNumber;
        private TextView tvBalanceNumber;

        public BuildingViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvIndex = itemView.findViewById(R.id.tvIndex);

            tvOpenTime = itemView.findViewById(R.id.tvOpenTime);
            tvHandTime = itemView.findViewById(R.id.tvHandTime);
            tvUnitNumber = itemView.findViewById(R.id.tvUnitNumber);
            tvFloorNumber = itemView.findViewById(R.id.tvFloorNumber);
            tvHouseholdNumber = itemView.findViewById(R.id.tvHouseholdNumber);
            tvBalanceNumber = itemView.findViewById(R.id.tvBalanceNumber);
        }
    }
}
