/*
 * Manages a photo picker grid of ImageEntity items with an optional trailing add slot. When
 * isShowAdd is on and fewer than selectMax photos are held, getItemCount reports one extra row.
 * getItemViewType marks that last position as TYPE_CAMERA, and getItem returns null for it.
 * convert draws the add icon in that slot and normal photos with delete buttons elsewhere.
 * assembleSelectedPhotosIntoLocalMedia hands the held photos back as LocalMedia.
 */
package com.example.ymt.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.ImageEntity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectAdapter extends BaseQuickAdapter<ImageEntity, BaseViewHolder> {

    public static final int TYPE_CAMERA = 1;//添加图片按钮
    public static final int TYPE_PICTURE = 2;//正常图片

    private int selectMax = 9;//最大选择张数
    //默认不显示添加
    private boolean isShowAdd = false;//是否显示添加那个图片

    public PhotoSelectAdapter() {
        super(R.layout.item_photo_select);
    }

    /**
     * Returns null for the add slot because it has no backing entry in getData; callers must check
     * for null before using the result.
     */
    @Override
    public ImageEntity getItem(int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            return null;
        }
        return super.getItem(position);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Neither setter notifies the adapter, so a new value only takes effect on the next refresh or
     * data change.
     */
    public void setShowAdd(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 9 with 3 photos gives 4 rows, the fourth being the add slot; with 9
        // photos it gives 9 rows and the slot disappears.
        if (isShowAdd) {
            if (getData().size() < selectMax) {
                return getData().size() + 1;
            } else {
                return getData().size();
            }
        } else {
            return super.getItemCount();
        }
    }

    /**
     * 等于数据条数返回true，否则返回false
     */
    private boolean isShowAddItem(int position) {
        // The add slot is always the position just after the last photo, so it only exists while
        // getItemCount adds the extra row.
        return position == getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAdd) {
            if (isShowAddItem(position)) {
                return TYPE_CAMERA;
            } else {
                return TYPE_PICTURE;
            }
        }
        return TYPE_PICTURE;
    }

    @Override
    protected void convert(final BaseViewHolder holder, ImageEntity media) {
        if (holder.getItemViewType() == TYPE_CAMERA) {
            holder.setImageResource(R.id.fiv, R.mipmap.ic_add_image)
                    .setVisible(R.id.iv_del, false);
        } else {
            holder.setVisible(R.id.iv_del, isShowAdd)
                    .getView(R.id.iv_del).setOnClickListener(v -> {
                        // At the limit the add slot comes back once a photo goes, so it is told as inserted.
                        boolean full = getData().size() == selectMax;
                        // removeAt drops the entry and notifies its removal. The fullness check
                        // has to run before this call, because the data size has already shrunk
                        // afterwards.
                        removeAt(holder.getAdapterPosition());
                        if (full) notifyItemInserted(getData().size());
                    });
            // The thumbnail source is the compressed local path first, then the web URL; if
            // neither is set, the string stays empty.
            String thumbnailPathUrl = "";
            // 优先使用压缩图，其次使用网络地址
            if (media.localMedia != null && !TextUtils.isEmpty(media.localMedia.getCompressPath())) {
                thumbnailPathUrl = media.localMedia.getCompressPath();
            } else if (!TextUtils.isEmpty(media.webUrl)) {
                thumbnailPathUrl = media.webUrl;
            }
            Glide.with(getContext()).load(thumbnailPathUrl).into((ImageView) holder.getView(R.id.fiv));
        }
    }

    public List<LocalMedia> assembleSelectedPhotosIntoLocalMedia() {
        List<ImageEntity> data = getData();
        List<LocalMedia> localMedia = new ArrayList<>();
        // One entry per held photo, in list order; an entity built only from a web URL has a null
        // localMedia, and that null is added as is.
        for (ImageEntity indexEntity : data) {
            localMedia.add(indexEntity.localMedia);
        }
        return localMedia;
    }
}
