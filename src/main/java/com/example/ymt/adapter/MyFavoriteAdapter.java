/*
 * Shows a mixed favourites list in which each Favorite is either a house or a house layout, chosen
 * per item by its multi-item type. The constructor maps the two type values to separate layouts.
 * convert then branches on the row's view type to read either getHouse or getHouselayout.
 */
package com.example.ymt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.Favorite;
import com.example.ymt.util.ListUtil;
import com.example.ymt.util.NumberUtils;

import java.util.List;

public class MyFavoriteAdapter extends BaseMultiItemQuickAdapter<Favorite, BaseViewHolder> {

    /**
     * Item type values; only these two are given layouts in the constructor.
     */
    public static final int FAVORITE_HOUSE = 1;
    public static final int FAVORITE_LAYOUT = 2;

    public MyFavoriteAdapter(List<Favorite> data) {
        super(data);
        addItemType(FAVORITE_HOUSE, R.layout.item_favorite_house);
        addItemType(FAVORITE_LAYOUT, R.layout.item_favorite_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, Favorite item) {
        // Any view type other than FAVORITE_HOUSE falls to the layout branch, so house fields are
        // read only for type 1 rows and layout fields for everything else.
        if (getItemViewType(helper.getAdapterPosition()) == FAVORITE_HOUSE) {
            helper.setText(R.id.tvName, item.getHouse().getName())
                    .setText(R.id.tv_city, String.format("%s | %s 建面 %s㎡-%s㎡",
                            item.getHouse().getRegion(),
                            item.getHouse().getStreet(),
                            item.getHouse().getMinSpace(),
                            item.getHouse().getMaxSpace())
                    ).setText(R.id.tv_area_square, "¥" + NumberUtils.formatDouble(item.getHouse().getPrice()) + "/㎡");
            Glide.with(getContext()).load(item.getHouse().getImageText()).into((ImageView) helper.getView(R.id.img_house_pic));
        } else {
            // Space and total price both go through formatDouble; the total is wrapped in a format
            // that puts the number between a prefix and a unit suffix.
            helper.setText(R.id.tv1, item.getHouselayout().getName())
                    .setText(R.id.tvStatus, item.getHouselayout().getSaleStateText())
                    .setText(R.id.tv2, NumberUtils.formatDouble(item.getHouselayout().getSpace()) + "m²")
                    .setText(R.id.tvTotalPrice, String.format("约%s万", NumberUtils.formatDouble(item.getHouselayout().getTotalPrice())));
            // Only the first image of the layout is loaded; when the list is empty no load is
            // started for this row.
            if (!ListUtil.isEmpty(item.getHouselayout().getImagesArr())) {
                Glide.with(getContext()).load(item.getHouselayout().getImagesArr().get(0)).into((ImageView) helper.getView(R.id.img_house_pic));
            }
        }
    }
}
