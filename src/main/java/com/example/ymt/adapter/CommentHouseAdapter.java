/*
 * Lists comments. A comment of type 2 targets a broker and shows the broker's avatar and nickname,
 * while any other type targets a house and shows its image and name. Each row draws a five-icon
 * star rating, and tapping a house comment opens the house details screen. The adapter serves as
 * its own item click listener.
 */
package com.example.ymt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.Comment;
import com.example.ymt.detail.HouseDetailsActivity;

public class CommentHouseAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> implements OnItemClickListener {
    public CommentHouseAdapter() {
        super(R.layout.item_house_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        // Type 2 needs a non-null getBroker(), and every other type needs a non-null getHouse().
        if (item.getType()==2) {
            Glide.with(getContext()).load(item.getBroker().getAvatar()).into((ImageView) helper.getView(R.id.ivHouse));
            helper.setText(R.id.tvHouseName, item.getBroker().getNickname())
                    .setText(R.id.tvContent, item.getContent())
                    .setText(R.id.tvTip, "点评的经纪人");
        } else {
            Glide.with(getContext()).load(item.getHouse().getImageText()).into((ImageView) helper.getView(R.id.ivHouse));
            helper.setText(R.id.tvHouseName, item.getHouse().getName())
                    .setText(R.id.tvContent, item.getContent())
                    .setText(R.id.tvTip, "点评的楼盘");
        }

        // Math.min caps the rating at five. For example, a star value of 7 gives 5 filled icons
        // and 0 empty ones, and a value of 3 gives 3 filled and 2 empty.
        setRatingBar(helper.getView(R.id.llRatingParent), Math.min(item.getStar(), 5));
        setOnItemClickListener(this);
    }

    private void setRatingBar(ViewGroup parent, int positiveCount) {
        // Clearing first keeps a recycled row from piling new icons onto the ones from its
        // previous item.
        parent.removeAllViews();

        // Below zero, no filled icons are added and 5 minus the value gives the number of empty
        // ones.
        int negativeCount = 5 - positiveCount;
        for (int i = 0; i < positiveCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.mipmap.ic_ratingbar_positive);
            parent.addView(imageView);
        }

        for (int i = 0; i < negativeCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.mipmap.ic_ratingbar_negative);
            parent.addView(imageView);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Comment item = getItem(position);
        // Broker comments (type 2) do nothing on tap; all others open details by getHouseId().
        if(item.getType()!=2){
            HouseDetailsActivity.start(getContext(),item.getHouseId());
        }

    }
}
