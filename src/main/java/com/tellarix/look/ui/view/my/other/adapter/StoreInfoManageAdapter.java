/*
 * Shows StoreTypelistBean names as text chips in a grid, and each chip can be toggled on and off
 * on its own. The selection is stored in the select field of the bean objects the list holds. A
 * tap flips that field and calls notifyDataSetChanged, so every chip recolours from its bean.
 */
package com.tellarix.look.ui.view.my.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.my.bean.StoreTypelistBean;

import java.util.List;

public class StoreInfoManageAdapter extends BasicAdapter<StoreTypelistBean> {
    private Context context;
    public StoreInfoManageAdapter(List<StoreTypelistBean> list, Context context) {
        super(list,context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the root's layout_* attributes are ignored; the holder keeps
            // only the tv1 text view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_screen_gridview, null);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //根据position获取数据
        StoreTypelistBean goodsBean = list.get(position);
        //把数据展示在GridView里面
        holder.tvTitle.setText(goodsBean.getName());
        // Only select == 1 counts as selected; 0 or any other value draws the grey unselected
        // style.
        if (goodsBean.getSelect() == 1) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color2E5ABF));
            holder.tvTitle.setBackgroundColor(context.getResources().getColor(R.color.color1A2E5ABF));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.tvTitle.setBackgroundColor(context.getResources().getColor(R.color.color0F));
        }


        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle rule: 1 becomes 0 and anything else becomes 1, so a bean that arrives
                // with select 2 turns selected on its first tap.
                if (goodsBean.getSelect() == 1) {
                    goodsBean.setSelect(0);
                } else {
                    goodsBean.setSelect(1);
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
    }
}
