/*
 * Lists nearby places from MapJsonEntity rows. Each row shows a numbered name and a distance in
 * meters, with a small location icon left of the distance.
 */
package com.example.ymt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.MapJsonEntity;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.List;

public class MapAdapter extends BaseQuickAdapter<MapJsonEntity, BaseViewHolder> {

    /**
     * Kept so addIcon can load the icon drawable and convert dp to pixels.
     */
    private Context mContext;

    public MapAdapter (Context context, List<MapJsonEntity> mapJsonEntityList) {
        super(R.layout.item_map_info,mapJsonEntityList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MapJsonEntity source) {
        TextView tv_name =(TextView)helper.getView(R.id.tv_name);
        TextView tv_add =(TextView)helper.getView(R.id.tv_add);
        // The zero-based position is incremented before string concatenation, so position 2 named
        // X reads "3.X".
        tv_name.setText(source.getPosition() + 1 + "." + source.getName());
        tv_add.setText(source.getDistance() + "米");
        addIcon(tv_add);
    }
    
    private void addIcon (TextView add) {
        Drawable draw = ContextCompat.getDrawable(mContext, R.mipmap.loc);
        // setCompoundDrawables draws nothing without bounds, so a 10dp square is converted to
        // pixels. A new drawable is fetched on each bind.
        draw.setBounds(0, 0, ScreenUtils.dip2px(mContext, 10), ScreenUtils.dip2px(mContext, 10));
        add.setCompoundDrawables(draw,null,null,null);
    }
}
