/*
 * Binds a list of GoodsBean search results to rows of item_search_list, reusing row views through
 * a ViewHolder kept in each view's tag. Each row shows the image, an HTML title whose last part is
 * coloured blue, the first label, the price with its unit, and the seller name. Tapping the row
 * opens ProducInfoActivity with the item's goods id. Tapping the add-to-cart text posts a
 * ResouresInfoEvent with quantity "1" on the default EventBus, so the actual cart update happens
 * in whichever subscriber receives that event.
 */
package com.tellarix.look.ui.view.shopping.adapter;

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
import com.tellarix.look.ui.view.shopping.ProducInfoActivity;
import com.tellarix.look.utils.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreSearchListAdapter extends BasicAdapter<GoodsBean> {
    /**
     * Kept to inflate rows and to start the detail activity from click handlers.
     */
    private Context context;

    public StoreSearchListAdapter(List<GoodsBean> list, Context context) {
        super(list, context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count is the size of the list handed to the superclass constructor.
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_list, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_label = convertView.findViewById(R.id.tv_label);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            holder.tv_unit = convertView.findViewById(R.id.tv_unit);
            holder.tv_gs = convertView.findViewById(R.id.tv_gs);
            holder.tv_add_cart = convertView.findViewById(R.id.tv_add_cart);
            holder.iv_image = convertView.findViewById(R.id.iv_image);
            // Storing the holder lets a recycled view skip the findViewById lookups on later
            // binds.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GoodsBean goodsBean = list.get(position);
        GlideUtils.setImageFillet(2, goodsBean.getImage(), holder.iv_image);
        // Parts are joined by two spaces and goodsbrand_name is wrapped in a font tag, so
        // Html.fromHtml draws only that part in #2E5ABF.
        holder.tvTitle.setText(Html.fromHtml(goodsBean.getBrand() + "  " + goodsBean.getName() + "  " + goodsBean.getGoodsspecification_name() + "  <font color=\"#2E5ABF\">" + goodsBean.getGoodsbrand_name() + "</font>"));
        // An item without labels clears the label, which a recycled row may still show from the
        // previous item.
        if (goodsBean.getLabel() != null && goodsBean.getLabel().size() > 0) {
            holder.tv_label.setText(goodsBean.getLabel().get(0));
        } else {
            holder.tv_label.setText("");
        }
        holder.tv_price.setText(goodsBean.getMoney());
        // The unit is shown after a slash, so a unit of "kg" appears as "/kg" next to the price.
        holder.tv_unit.setText("/" + goodsBean.getUnit());
        holder.tv_gs.setText(goodsBean.getBuyerseller_name());
        // Listeners are set again on every bind, because a recycled row must capture the current
        // goodsBean rather than the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ProducInfoActivity.class).putExtra("goods_id", goodsBean.getId()));
            }
        });
        holder.tv_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries an empty content, the goods id and a fixed quantity of "1".
                EventBus.getDefault().post(
                        new ResouresInfoEvent(
                                "",
                                goodsBean.getId(),
                                "1"));

            }
        });
        return convertView;
    }

    /**
     * Cart request passed through EventBus. goods_id and number are public fields that subscribers
     * read directly, and content is reached through its getter and setter. As a non-static inner
     * class, each instance keeps a reference to the adapter that created it.
     */
    public class ResouresInfoEvent {
        private Object content;
        public String goods_id;
        public String number;

        public ResouresInfoEvent(Object content, String goods_id, String number) {
            this.content = content;
            this.goods_id = goods_id;
            this.number = number;
        }

        public ResouresInfoEvent() {
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }
    }

    /**
     * Caches the child views of one inflated row, so each bind only updates their values.
     */
    class ViewHolder {
        TextView tvTitle;
        TextView tv_label;
        TextView tv_price;
        TextView tv_unit;
        TextView tv_gs;
        TextView tv_add_cart;
        ImageView iv_image;
    }
}
