/*
 * Binds a house's user comments into rows showing avatar, nickname, text, formatted time, like
 * count and an image grid. Each row holds a nested three-column RecyclerView. Its adapter is
 * created once per view and refilled on every bind. The owning screen calls like() to change one
 * comment's like state and redraw only that row.
 */
package com.example.ymt.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.consultant.adapter.ImageListAdapter;
import com.example.ymt.util.DateUtil;
import com.example.ymt.view.CircleImageView;

import java.util.Locale;

import server.entity.HouseDetailsEntity;

public class YonghudianpinAdapter extends BaseQuickAdapter<HouseDetailsEntity.UserCommentInfoBean.CommentDataBean, BaseViewHolder> {
    private Context mContext;

    public YonghudianpinAdapter(Context context) {
        super(R.layout.item_yhdp);
        // Used only for loading the avatar with Glide; the grid's layout manager takes the
        // adapter's own getContext instead.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HouseDetailsEntity.UserCommentInfoBean.CommentDataBean dataBean) {
        CircleImageView ivHead = baseViewHolder.itemView.findViewById(R.id.iv_head);
        TextView tvName = baseViewHolder.itemView.findViewById(R.id.tv_name);
        TextView tvContent = baseViewHolder.itemView.findViewById(R.id.tv_content);
        TextView tvTime = baseViewHolder.itemView.findViewById(R.id.tv_time);
        Glide.with(mContext).load(dataBean.getUser().getAvatar()).into(ivHead);
        tvName.setText(dataBean.getUser().getNickname());
        tvContent.setText(dataBean.getContent());
        tvTime.setText(DateUtil.getData(dataBean.getCreatetime()));
        // Formats the count in the default locale, so 3 likes reads 赞(3). The view's selected
        // state mirrors is_like.
        baseViewHolder.setText(R.id.tvCommentLikeNum, String.format(Locale.getDefault(), "赞(%d)", dataBean.getLike_num()))
        .getView(R.id.tvCommentLikeNum).setSelected(dataBean.isIs_like());
        //内容图片
        RecyclerView recyclerView=baseViewHolder.getView(R.id.rvImage);
        //需要判断有没有
        if(recyclerView.getAdapter()==null){
            // A recycled row already holds its grid and adapter, so this setup runs only on a
            // view's first bind. After that, each bind just swaps the image list, which keeps a
            // previous comment's images from lingering.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
            ImageListAdapter imageListAdapter=new ImageListAdapter(R.layout.item_nine_image_smaller_list);
            recyclerView.setAdapter(imageListAdapter);
        }
        ((ImageListAdapter) recyclerView.getAdapter()).setList(dataBean.getImages_arr());
    }

    public void like(int position){
        // Changes the data item through likeThis, then notifyItemChanged runs convert again for
        // that row so the count and the selected state show the change.
        getData().get(position).likeThis();
        notifyItemChanged(position);
    }
}
