/*
 * Shows a store's goods as rows with an image, a title line, labels, a price, a unit and an
 * add-to-cart button. Tapping the row opens ProducInfoActivity for that item's id. Tapping
 * add-to-cart posts a ResouresInfoEvent on the default EventBus when a uid is stored in
 * CmApplication, and calls Login.getLogin otherwise. Row views are recycled through a ViewHolder
 * tag, so each value and listener is set again on every bind.
 */
package com.tellarix.look.ui.view.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.login.Login;
import com.tellarix.look.ui.view.home.adapter.LabelAdapter;
import com.tellarix.look.ui.view.home.bean.GoodsBean;
import com.tellarix.look.ui.view.shopping.ProducInfoActivity;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.widget.HorizontalListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreGoodsListAdapter extends BasicAdapter<GoodsBean> {
    private Context context;
    public StoreGoodsListAdapter(List<GoodsBean> list, Context context) {
        super(list, context);
        this.context=context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // A null parent means the row's root layout params from item_store_goods_list are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_store_goods_list, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_label = (TextView) view.findViewById(R.id.tv_label);
            holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            holder.tv_unit = (TextView) view.findViewById(R.id.tv_unit);
            holder.tv_add_cart = (TextView) view.findViewById(R.id.tv_add_cart);
            holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
            holder.listView=(HorizontalListView) view.findViewById(R.id.listView);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GoodsBean goodsBean=list.get(position);
        GlideUtils.setImageFillet(2,goodsBean.getImage(),holder.iv_image);
        // Brand, name and specification are joined with two spaces each. The brand name is wrapped
        // in a font tag and rendered by Html.fromHtml. A null getter value is concatenated as the
        // text "null".
        holder.tvTitle.setText(Html.fromHtml(goodsBean.getBrand()+"  "+goodsBean.getName()+"  "+goodsBean.getGoodsspecification_name()+"  "
                +"<font color=\"#2E5ABF\">" + goodsBean.getGoodsbrand_name() + "</font>"));

        // The label list is set when there is at least one label. Otherwise it is cleared, which a
        // recycled row may still hold from the previous item.
        if(goodsBean.getLabel()!=null && goodsBean.getLabel().size()>0) {
            LabelAdapter adapter = new LabelAdapter(goodsBean.getLabel(), context);
            holder.listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            holder.listView.setAdapter(null);
        }

        // The price gets a ¥ prefix and the unit a leading slash. Both strings are built from the
        // raw getter values with no formatting.
        holder.tv_price.setText("¥" + goodsBean.getMoney());
        holder.tv_unit.setText("/" + goodsBean.getUnit());
        // The listener captures goodsBean of this bind, so it is replaced on every call to stay in
        // step with recycled rows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ProducInfoActivity.class)
                        .putExtra("goods_id", goodsBean.getId()));
            }
        });
        holder.tv_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty or null uid counts as logged out and sends the user to login, and
                // nothing is posted.
                if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                    // The event always asks for a quantity of "1" and carries an empty string as
                    // its content.
                    EventBus.getDefault().post(new ResouresInfoEvent("",goodsBean.getId(),"1"));
                }else {
                    Login.getLogin(context);
                }
            }
        });
        return view;
    }

    /**
     * An inner, non-static class, so each event instance keeps a reference to the adapter that
     * created it. goods_id and number are public fields read directly by subscribers.
     */
    public  class ResouresInfoEvent {
        private Object content;
        public String goods_id;
        public String number;

        public ResouresInfoEvent(Object content,String goods_id,String number){
            this.content=content;
            this.goods_id=goods_id;
            this.number=number;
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
     * tv_label is looked up here but never written in getView.
     */
    class ViewHolder {
        TextView tvTitle,tv_label,tv_price,tv_unit,tv_add_cart;
        ImageView iv_image;
        HorizontalListView listView;
    }

}
