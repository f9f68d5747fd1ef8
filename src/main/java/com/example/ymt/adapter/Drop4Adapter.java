/*
 * Drives a sectioned filter grid where each item carries a type code and a selection flag: type 1
 * wraps a property-type bean, type 2 a sale-state label and type 3 a developer bean. Sections
 * flagged isHideSectionRight act as single choice and the others as multi choice, and select
 * applies that rule. The query methods read the flags back into filter values: a sale-state code,
 * or comma-joined type or developer ids.
 */
package com.example.ymt.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.entity.Drop4SectionEntity;

import java.util.ArrayList;
import java.util.List;

import server.entity.SearchDataBean;

public class Drop4Adapter extends BaseSectionQuickAdapter<Drop4SectionEntity, BaseViewHolder> {

    public Drop4Adapter() {
        super(R.layout.item_dropdown_4, R.layout.item_dropdown4_select, new ArrayList<>());
    }

    /**
     * Header text is set only when the header's object is a String; the hint view is hidden for
     * single-choice sections and shown otherwise.
     */
    @Override
    protected void convertHeader(BaseViewHolder helper, Drop4SectionEntity item) {
        if (null != item && item.getObject() instanceof String) {
            helper.setText(R.id.tv_groupName, (String) item.getObject());
        }
        if (null != item) {
            if (item.isHideSectionRight()) {
                helper.getView(R.id.tv_hint).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Drop4SectionEntity item) {

        //1 房产类型 2售房状态 3 开发商
        if (item.getType() == 1) {
            helper.setText(R.id.tv_item_name, ((SearchDataBean.TypeDataBean) item.getObject()).getName());
        } else if (item.getType() == 2) {
            helper.setText(R.id.tv_item_name, (String) item.getObject());
        } else if (item.getType() == 3) {
            SearchDataBean.DeveloperDataBean bean = (SearchDataBean.DeveloperDataBean) item.getObject();
            // A developer bean marked isMore shows a fixed label instead of its name.
            if (bean.isMore()) {
                helper.setText(R.id.tv_item_name, "更多+");
            } else {
                helper.setText(R.id.tv_item_name, bean.getName());
            }
        }
        // Style is applied in both branches because recycled rows keep the previous row's
        // background and text color.
        TextView tvName = helper.getView(R.id.tv_item_name);
        if (item.isSelected()) {
            tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_dropdown_select));
            tvName.setTextColor(Color.WHITE);
        } else {
            tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_dropdown));
            tvName.setTextColor(Color.parseColor("#ff898989"));
        }
    }

    public void select(int position) {
        Drop4SectionEntity item = getItem(position);
        // The clicked item's own flag picks the rule. Single choice clears every item of the same
        // type and selects this one, which needs a full refresh because other rows change. Multi
        // choice only toggles this row.
        if (item.isHideSectionRight()) {
            //如果不是多选就取消其他的选中
            List<Drop4SectionEntity> data = getData();
            for (Drop4SectionEntity temp : data) {
                if(temp.getType() == item.getType()){
                    temp.setSelected(false);
                }
            }
            item.setSelected(true);
            notifyDataSetChanged();
        } else {
            item.toggleSelection();
            notifyItemChanged(position);
        }
    }

    public void clearSelected() {
        List<Drop4SectionEntity> data = getData();
        for (Drop4SectionEntity item : data) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns 1, 2 or 3 for the first selected type-2 item whose label matches one of the three
     * cases below. Returns 0 when no type-2 item is selected or the label matches none.
     */
    public int getSaleStateSelect() {
        Drop4SectionEntity saleItem = null;
        List<Drop4SectionEntity> data = getData();
        for (Drop4SectionEntity temp : data) {
            if (temp.getType() == 2 && temp.isSelected()) {
                saleItem = temp;
                break;
            }
        }

        if (null != saleItem) {
            String s = (String) saleItem.getObject();
            switch (s) {
                case "在售":
                    return 1;
                case "售罄":
                    return 2;
                case "待售":
                    return 3;
            }
        }
        return 0;
    }

    /**
     * 获取房产类型或开发商
     */
    public String geTypeOrDeveloperSelect(boolean isType) {
        // Collects the selected items of type 1 (isType true) or type 3, joins their ids with
        // commas and drops the trailing comma. For example, selected ids 5 and 8 build "5,8," and
        // return "5,8". With nothing selected it returns null, not an empty string.
        StringBuilder sb = new StringBuilder("");
        int type;
        if (isType) {
            type = 1;
        } else {
            type = 3;
        }

        List<Drop4SectionEntity> selectTypeOrDeveloperList = new ArrayList<>();
        List<Drop4SectionEntity> data = getData();
        for (Drop4SectionEntity temp : data) {
            if (temp.getType() == type && temp.isSelected()) {
                selectTypeOrDeveloperList.add(temp);
            }
        }
        if (ObjectUtils.isEmpty(selectTypeOrDeveloperList)) {
            return null;
        }

        for (Drop4SectionEntity temp : selectTypeOrDeveloperList) {
            if (type == 1) {
                sb.append(((SearchDataBean.TypeDataBean) temp.getObject()).getId());
                sb.append(",");
            } else {
                sb.append(((SearchDataBean.DeveloperDataBean) temp.getObject()).getId());
                sb.append(",");
            }
        }
        return sb.deleteCharAt(sb.length() - 1).toString();
    }
}
