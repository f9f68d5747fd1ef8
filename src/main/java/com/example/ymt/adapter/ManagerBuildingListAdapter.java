/*
 * Lists the user's MyHouse entries. Each row shows the wrapped house's name, region and street
 * with its area range, a formatted unit price and a cover image.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.MyHouse;
import com.example.ymt.util.NumberUtils;

public class ManagerBuildingListAdapter extends BaseQuickAdapter<MyHouse, BaseViewHolder> {
    public ManagerBuildingListAdapter() {
        super(R.layout.item_manager_building_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouse item) {

        // Region A, street B and spaces 80 and 120 give "A | B 建面 80㎡-120㎡". The price passes
        // through NumberUtils.formatDouble before filling "¥%s/㎡".
        helper.setText(R.id.tvName,item.getHouse().getName())
                .setText(R.id.tvLocation,String.format("%s | %s 建面 %s㎡-%s㎡",
                        item.getHouse().getRegion(),
                        item.getHouse().getStreet(),
                        item.getHouse().getMinSpace(),
                        item.getHouse().getMaxSpace()))
                .setText(R.id.tvPrice,String.format("¥%s/㎡",
                        NumberUtils.formatDouble(item.getHouse().getPrice())));
        // Glide is tied to the adapter's context and loads the house's image text into ivImage.
        Glide.with(getContext())
                .load(item.getHouse().getImageText())
                .into((ImageView) helper.getView(R.id.ivImage));
    }

}
