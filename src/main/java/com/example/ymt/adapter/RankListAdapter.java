/*
 * Shows a ranked house list: each HouseEntity.DataBean row gets a cover image, name, price per
 * square metre, province | city, area range, tag labels and a TOPn badge, and tapping a row opens
 * that house's details page by its id. The adapter is its own item-click listener, and it
 * registers tvShare so that a child-click listener set on this adapter receives share taps.
 */
package com.example.ymt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.util.IntentUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Locale;

import server.entity.HouseEntity;

public class RankListAdapter extends BaseQuickAdapter<HouseEntity.DataBean, BaseViewHolder> implements OnItemClickListener {
    private Context mContext;

    /**
     * The context must be a FragmentActivity, because onItemClick casts it before handing it to
     * IntentUtils.
     */
    public RankListAdapter(Context context) {
        super(R.layout.item_house_rank);
        mContext = context;
        setOnItemClickListener(this);
        addChildClickViewIds(R.id.tvShare);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HouseEntity.DataBean data) {
        ImageView imgBgHouse = baseViewHolder.getView(R.id.img_bg_house);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvCity = baseViewHolder.getView(R.id.tv_city);
        TextView tvMj = baseViewHolder.getView(R.id.tv_mj);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);

        Glide.with(mContext).load(data.getImage_text()).into(imgBgHouse);
        tvName.setText(data.getName());
        tvPrice.setText("￥" + data.getPrice() + "/㎡");

        tvCity.setText(data.getProv() + " | " + data.getCity());
        tvMj.setText(data.getMin_space() + "㎡ - " + data.getMax_space() + "㎡");
        // The badge follows the row's adapter position, not a field of the bean: position 0 shows
        // "TOP1" and position 9 shows "TOP10".
        baseViewHolder.setText(R.id.tvRank, String.format(Locale.getDefault(), "TOP%d",
                baseViewHolder.getAdapterPosition() + 1));

        TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.tagView);
        // Tags are rebuilt on each bind, so a recycled row shows only this house's labels.
        tagFlowLayout.setAdapter(new TagAdapter<String>(data.getHouse_tag_ids_text_arr()) {

            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tagView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tag1, tagFlowLayout, false);
                tagView.setText(tag);
                return tagView;
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItem(position) reads the bean at the tapped position, and only its id is passed to
        // the details screen.
        IntentUtils.openHouseDetailsActivity((FragmentActivity) mContext,
                getItem(position).getId());
    }
}
