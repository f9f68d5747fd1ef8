/*
 * RecyclerView adapter that shows each TextModel's title in a TextView inflated from
 * item_mine_invite_friend. It reads the caller's list directly, so the list must be non-null and
 * any change to it needs a notify call before the view reflects it.
 */
package com.example.ymt.cashout;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ymt.R;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter {

    private List<TextModel> mTextModels;
    private Context mContext;


    public MyAdapter(Context context, List<TextModel> datas) {
        this.mContext = context;
        this.mTextModels = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_mine_invite_friend, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("ref", "position: " + position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        TextModel textModel = getItem(position);
        viewHolder.tv.setText(textModel.getTextTitle());
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return mTextModels.size();
    }


    public TextModel getItem(int position) {
        return mTextModels.get(position);
    }

    /**
     * Finds item_tv once per inflated row, so each bind only calls setText.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_tv);
        }
    }
}
