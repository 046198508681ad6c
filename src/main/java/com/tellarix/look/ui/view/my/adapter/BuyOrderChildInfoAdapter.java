/*
 * Binds each order detail of a BuyOrderInfoBean to a list row showing its image, name, money,
 * unit, quantity and a horizontal strip of labels. getView inflates a row or reuses one, keeps the
 * child views in a ViewHolder stored as the view tag, and then fills them from the detail at that
 * position. The labels arrive as one comma-separated string, which is split into a list and handed
 * to a LabelAdapter.
 */
package com.tellarix.look.ui.view.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.adapter.LabelAdapter;
import com.tellarix.look.ui.view.my.bean.BuyOrderInfoBean;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderChildInfoAdapter extends BasicAdapter<BuyOrderInfoBean.OrderdetailBean> {
    private Context context;
    private boolean ab;
    public BuyOrderChildInfoAdapter(List<BuyOrderInfoBean.OrderdetailBean> list, Context context, boolean ab) {
        super(list, context);
        this.context = context;
        this.ab=ab;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a newly inflated row looks up its views; a reused row reads them back from the tag
        // set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_list_child_item, null);
            holder = new ViewHolder();
            holder.listView = (HorizontalListView) convertView.findViewById(R.id.listView);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.unit = (TextView) convertView.findViewById(R.id.unit);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BuyOrderInfoBean.OrderdetailBean listBean = list.get(position);
        // A null or empty label string skips the strip. String.split drops trailing empty pieces
        // but keeps inner ones, so "red,,big," yields red, an empty entry and big, which makes
        // three labels.
        if (!TextUtils.isEmpty(listBean.getLabel())) {
            List<String> arr1list = new ArrayList<>();
            String[] strarr1 = listBean.getLabel().split(",");
            for (int i = 0; i < strarr1.length; i++) {
                String newstr = strarr1[i];
                arr1list.add(newstr);
            }

            LabelAdapter Siftadapter = new LabelAdapter(arr1list, context);
            holder.listView.setAdapter(Siftadapter);
            Siftadapter.notifyDataSetChanged();
        }
        GlideUtils.setImageFillet(2,listBean.getImage(),holder.iv_image);
        holder.tvTitle.setText(listBean.getName());
        // Money is prefixed with ¥ and the unit with a slash, so money 20 and unit kg show as ¥20
        // and /kg; the number becomes X followed by the count.
        holder.tvPrice.setText("¥" + listBean.getMoney());
        holder.unit.setText("/" + listBean.getUnit());
        holder.tv_number.setText("X" + listBean.getNumber());
        return convertView;
    }

    /**
     * Child views of one row, cached so that reuse skips findViewById.
     */
    class ViewHolder {
        HorizontalListView listView;
        TextView tvTitle,tvPrice,unit,tv_number;
        ImageView iv_image;

    }

}
