/*
 * Shows invoice-type names from StoreInformationBean as text chips that can be toggled, using
 * switch_name as the on/off flag: 1 draws the blue selected style and any other value the grey
 * one. A tap flips the flag on the bean object itself and redraws the whole grid, so the choices
 * stay on the beans the list holds. Rows use item_screen_gridview, with a ViewHolder kept in each
 * row's tag.
 */
package com.tellarix.look.ui.view.my.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.my.bean.StoreInformationBean;

import java.util.List;

public class StoreServiceInfoManageAdapter extends BasicAdapter<StoreInformationBean.InvoicetypeBean> {
    private Context context;

    public StoreServiceInfoManageAdapter(List<StoreInformationBean.InvoicetypeBean> list, Context context) {
        super(list,context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reads the inherited list directly, so it must not be null.
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_screen_gridview, null);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //根据position获取数据
        StoreInformationBean.InvoicetypeBean goodsBean = list.get(position);
        //把数据展示在GridView里面
        holder.tvTitle.setText(goodsBean.getName());
        // The colours are reapplied in both branches so a recycled chip shows this bean's state
        // and not the one it displayed before.
        if (goodsBean.getSwitch_name()== 1) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color2E5ABF));
            holder.tvTitle.setBackgroundColor(context.getResources().getColor(R.color.color1A2E5ABF));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.tvTitle.setBackgroundColor(context.getResources().getColor(R.color.color0F));
        }


        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1 becomes 0 and any other value, such as 0 or 3, becomes 1; the bean is updated
                // before notifyDataSetChanged redraws, so the new colour appears at once.
                if (goodsBean.getSwitch_name() == 1) {
                    goodsBean.setSwitch_name(0);
                } else {
                    goodsBean.setSwitch_name(1);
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
