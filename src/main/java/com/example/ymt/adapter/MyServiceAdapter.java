/*
 * Renders each service record as a card with a five-step progress track and, when a house is
 * attached, that house's details. convert first resets all five step icons and labels to their
 * negative look, then fills the house fields only for a positive house id. Finally it highlights
 * the one step matching the house state. The appointment block opens HouseDetailsActivity for the
 * item's house and is hidden when there is no house.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.util.NumberUtils;

import java.util.List;

import server.entity.Service;

public class MyServiceAdapter extends BaseQuickAdapter<Service, BaseViewHolder> implements LoadMoreModule {

    public MyServiceAdapter(List<Service> data) {
        super(R.layout.me_item_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Service item) {
        // The listener is rebuilt on every bind so it captures this item's house id; the same
        // block is hidden a few lines below when that id is 0 or less.
        helper.getView(R.id.llAppoint).setOnClickListener(v -> HouseDetailsActivity.start(getContext(),item.getHouseId()));
        // All five steps are reset to negative on every bind because rows are recycled. Without
        // this, a row reused from another record would keep that record's highlighted step
        // alongside the new one.
        helper.setText(R.id.tv_collection, "服务ID：" + item.getId())
                .setText(R.id.tv_mine_service, item.getCity())
                .setGone(R.id.llAppoint, item.getHouseId() <= 0)
                .setImageResource(R.id.ivWaiting, R.mipmap.ic_my_service_waiting_for_check_house_negative)
                .setImageResource(R.id.ivCheckedHouse, R.mipmap.ic_my_service_checked_house_negative)
                .setImageResource(R.id.ivDepositPayed, R.mipmap.ic_my_service_deposit_payed_negative)
                .setImageResource(R.id.ivSigned, R.mipmap.ic_my_service_signed_negative)
                .setImageResource(R.id.ivAllPayed, R.mipmap.ic_my_service_all_payed_negative)
                .setTextColorRes(R.id.tvWaiting, R.color.service_status_negative)
                .setTextColorRes(R.id.tvCheckedHouse, R.color.service_status_negative)
                .setTextColorRes(R.id.tvDepositPayed, R.color.service_status_negative)
                .setTextColorRes(R.id.tvSigned, R.color.service_status_negative)
                .setTextColorRes(R.id.tvAllPayed, R.color.service_status_negative);
        // getHouse is read only when houseId is positive, so records without a house never touch
        // the nested house object.
        if (item.getHouseId() > 0) {
            helper.setText(R.id.tvStatus, item.getHouseStateText())
                    .setText(R.id.tvDate, item.getViewDate())
                    .setText(R.id.tvAddress, item.getHouse().getCity() + item.getHouse().getRegion() + item.getHouse().getAddr())
                    .setText(R.id.tvName, item.getHouse().getName())
                    .setText(R.id.tvCity, item.getHouse().getCity() + " | " + item.getHouse().getRegion())
                    .setText(R.id.tvArea, NumberUtils.formatDouble(item.getHouse().getMinSpace()) + "m²-" + NumberUtils.formatDouble(item.getHouse().getMaxSpace()) + "m²")
                    .setText(R.id.tv_area_square, "¥" + NumberUtils.formatDouble(item.getHouse().getPrice()) + "/㎡");
            Glide.with(getContext()).load(item.getHouse().getImageText()).into((ImageView) helper.getView(R.id.img_house_pic));
        }
        // States 1 to 5 each light exactly one step, in track order: waiting, checked house,
        // deposit paid, signed, all paid. For example, state 3 turns only the deposit icon and its
        // label positive. Any other value leaves every step negative from the reset above.
        switch (item.getHouseState()) {
            case 1:
                helper.setImageResource(R.id.ivWaiting, R.mipmap.ic_my_service_waiting_for_check_house_positive)
                        .setTextColorRes(R.id.tvWaiting, R.color.service_status_positive);
                break;
            case 2:
                helper.setImageResource(R.id.ivCheckedHouse, R.mipmap.ic_my_service_checked_house_positive)
                        .setTextColorRes(R.id.tvCheckedHouse, R.color.service_status_positive);
                break;
            case 3:
                helper.setImageResource(R.id.ivDepositPayed, R.mipmap.ic_my_service_deposit_payed_positive)
                        .setTextColorRes(R.id.tvDepositPayed, R.color.service_status_positive);
                break;
            case 4:
                helper.setImageResource(R.id.ivSigned, R.mipmap.ic_my_service_signed_positive)
                        .setTextColorRes(R.id.tvSigned, R.color.service_status_positive);
                break;
            case 5:
                helper.setImageResource(R.id.ivAllPayed, R.mipmap.ic_my_service_all_payed_positive)
                        .setTextColorRes(R.id.tvAllPayed, R.color.service_status_positive);
                break;
            default:
                break;
        }
    }
}
