/*
 * Supplies chat expression images to an AdapterView, loading each one from a fixed server path
 * built from the expression's name plus a .png suffix. Rows reuse recycled views through a holder
 * that caches the image view, so findViewById runs once per inflated view.
 */
package com.example.ymt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.ymt.R;
import com.example.ymt.bean.ChatExpression;
import com.example.ymt.util.GlideUtils;

import java.util.List;

public class FaceAdapter extends BaseAdapter {

    private List<ChatExpression> mList;
    private Context mContext;

    public FaceAdapter(List<ChatExpression> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids do not stay with an expression when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.chat_face_channel, null);
            holder = new ViewHolder(convertView);
            // The holder is stored under the R.id.glide_tag key rather than the plain tag, and is
            // read back with the same key below.
            convertView.setTag(R.id.glide_tag, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.glide_tag);
        }

        GlideUtils.loadImage(mContext,"https://www.estate-portal.example/assets/addons/fastchat/emotion/"+mList.get(position).getName()+".png",holder.mImageView);

        return convertView;
    }

    class ViewHolder {

        public ViewHolder(View view) {
            mImageView = (ImageView) view.findViewById(R.id.chat_face);
        }

        ImageView mImageView;

    }
}
