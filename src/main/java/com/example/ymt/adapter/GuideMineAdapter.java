/*
 * Feeds the mine-page guide menu to an AdapterView and shows only each entry's icon in the
 * item_menu_house layout; entry text and target are not bound here. The list is loaded once from
 * MenuDataUtil in the constructor.
 */
package com.example.ymt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.ymt.R;
import com.example.ymt.entity.MenuEntity;
import com.example.ymt.util.MenuDataUtil;

import java.util.List;

public class GuideMineAdapter extends BaseAdapter {

    private Context context;
    private List<MenuEntity> menuEntityList;

    public GuideMineAdapter(Context context) {
        this.context = context;
        menuEntityList = MenuDataUtil.getMineGuideMenuData();
    }


    @Override
    public int getCount() {
        return menuEntityList.size();
    }

    @Override
    public Object getItem(int i) {
        return menuEntityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_menu_house, null);
            viewHolder = new ViewHolder(view);
            // The holder sits in the view's plain tag, and a recycled view's holder is read back
            // from it, so findViewById runs once per inflated view.
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();

        }
        //给每个Item的子控件赋值
        MenuEntity menuEntity = menuEntityList.get(i);
        viewHolder.imgMenu.setImageResource(menuEntity.getMenuRes());
        return view;
    }

    class ViewHolder {

        public ViewHolder(View view) {
            imgMenu = (ImageView) view.findViewById(R.id.img_menu);
        }

        protected ImageView imgMenu;

    }
}
