/*
 * Binds each GoodsBean to a row of item_buy_list showing the image, a listed or unlisted badge,
 * the price per unit, the stock and an HTML title, and turns taps into launches of
 * AddCommodityActivity. getView reuses rows through a ViewHolder kept in the view tag, then
 * rebinds every field and click listener for the current position. The copy button opens that
 * activity in copy mode (fz "1"), and taps on the image or the title open it in edit mode (fz
 * empty); both pass the goods id.
 */
package com.tellarix.look.ui.view.my.other.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.bean.GoodsBean;
import com.tellarix.look.ui.view.my.other.AddCommodityActivity;
import com.tellarix.look.utils.GlideUtils;

import java.util.List;

public class CommodityListAdapter extends BasicAdapter<GoodsBean> {
    private Context context;

    public CommodityListAdapter(List<GoodsBean> list, Context context) {
        super(list, context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reads the list inherited from BasicAdapter directly, so that list must not be null.
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout_* attributes on the root of item_buy_list
            // are not applied; the holder lookups run once per new row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buy_list, null);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.up = convertView.findViewById(R.id.up);
            holder.unit = convertView.findViewById(R.id.unit);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            holder.inventory = convertView.findViewById(R.id.inventory);
            holder.tv_fuzhi = convertView.findViewById(R.id.tv_fuzhi);
            holder.iv_image = convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsBean goodsBean = list.get(position);
        GlideUtils.setImageFillet(2,goodsBean.getImage(),holder.iv_image);
        // Only a status of exactly "1" shows the blue "已上架" badge; any other value, such as "0",
        // shows the red "未上架" one, and a null status throws here. Both branches set background,
        // colour and text, so a recycled row never keeps the previous item's badge.
        if (goodsBean.getStatus().equals("1")){
            holder.up.setBackgroundResource(R.drawable.int_a2e5_circle_bg);
            holder.up.setTextColor(context.getResources().getColor(R.color.color_2e5a));
            holder.up.setText("已上架");
        }else{
            holder.up.setBackgroundResource(R.drawable.int_1ee4_circle_bg);
            holder.up.setTextColor(context.getResources().getColor(R.color.color_FFE44833));
            holder.up.setText("未上架");
        }
        holder.unit.setText("/"+goodsBean.getUnit());
        holder.tv_price.setText("¥"+goodsBean.getMoney());
        holder.inventory.setText("库存："+goodsBean.getInventory());
        // Example: brand "A", name "B", specification "C" and goods brand "D" give "A  B  C  <font
        // color=\"#2E5ABF\">D</font>", so only the goods brand is drawn in blue; a null field
        // shows as the text "null".
        String htmlText = goodsBean.getBrand()+"  "+goodsBean.getName()+"  "+goodsBean.getGoodsspecification_name()+"  <font color=\"#2E5ABF\">"+goodsBean.getGoodsbrand_name()+"</font>";
        holder.tvTitle.setText(Html.fromHtml(htmlText));
        // Listeners are replaced on every bind so a recycled row launches for the goods at this
        // position, not the one it showed before; copy mode sends the title "复制商品".
        holder.tv_fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(
                        new Intent(context, AddCommodityActivity.class)
                                .putExtra("title", "复制商品")
                                .putExtra("id", goodsBean.getId())
                                .putExtra("fz", "1"));
            }
        });
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(
                        new Intent(context, AddCommodityActivity.class)
                                .putExtra("title", "编辑商品")
                                .putExtra("id", goodsBean.getId())
                                .putExtra("fz", ""));
            }
        });
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(
                        new Intent(context, AddCommodityActivity.class)
                                .putExtra("title", "编辑商品")
                                .putExtra("id", goodsBean.getId())
                                .putExtra("fz", ""));
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle,up,unit,tv_price,inventory,tv_fuzhi;
        ImageView iv_image;
    }
}
