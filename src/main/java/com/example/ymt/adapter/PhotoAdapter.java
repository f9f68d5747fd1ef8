/*
 * Shows PhotoBean entries in item_photo rows, where an entry flagged as ADD shows a fixed
 * add-photo image and acts as a button. Taps on an ADD entry go to the OnAddClick listener set
 * through setOnAddClick; taps on ordinary photos do nothing. The constructor stores the caller's
 * list reference, so changes to that list show once the caller notifies the adapter.
 */
package com.example.ymt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.ymt.R;
import com.example.ymt.util.PhotoBean;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {

    private List<PhotoBean> mData;
    private Context mContext;

    public PhotoAdapter(Context mContext, List<PhotoBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PhotoHolder instances.
        PhotoHolder holderView = (PhotoHolder) holder;
        PhotoBean photoBean = mData.get(position);
        if (photoBean.isADD()) {
            Glide.with(mContext).load(R.mipmap.photo_add).into(holderView.ivImage);
        } else {
            Glide.with(mContext).load(photoBean.getUri()).into(holderView.ivImage);
        }

        // A new listener is set on each bind and captures this position's bean, so a recycled view
        // acts on its current entry. The onAddClick field is read at tap time, so it may be set
        // after binding; while it is null the tap is ignored.
        holderView.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoBean.isADD()) {
                    if (onAddClick != null) {
                        onAddClick.onAddClick();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 添加图片按钮的点击监听器
     */
    public interface OnAddClick {

        void onAddClick();
    }

    /**
     * Null until setOnAddClick is called.
     */
    private OnAddClick onAddClick;

    public void setOnAddClick(OnAddClick onAddClick) {
        this.onAddClick = onAddClick;
    }

    class PhotoHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlMain;
        private ImageView ivImage;

        /**
         * Both views are looked up once here, so binding does not search the layout again for each
         * row.
         */
        public PhotoHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            rlMain = (RelativeLayout) itemView.findViewById(R.id.rl_main);
        }
    }
}
