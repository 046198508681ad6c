/*
 * Binds search-result goods to list rows that show a rounded image, an HTML title, the price, the
 * unit, the seller name and a horizontal list of labels, reusing row views through a ViewHolder
 * tag. A tap on the row opens the product page, and a tap on the seller name opens the store page.
 * The add-to-cart button makes no request itself. When a user id is present it posts a
 * ResouresInfoEvent on the default EventBus carrying the goods id, a quantity of "1" and the
 * constructor's type, for a subscriber to act on. When no user id is present it opens the login
 * flow instead.
 */
package com.tellarix.look.ui.view.home.adapter;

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
import com.tellarix.look.ui.view.home.bean.GoodsBean;
import com.tellarix.look.ui.view.shopping.ProducInfoActivity;
import com.tellarix.look.ui.view.shopping.StoreInfoActivity;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.widget.HorizontalListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchListAdapter extends BasicAdapter<GoodsBean> {

    private Context context;
    /**
     * Copied unchanged into every add-to-cart event this adapter posts.
     */
    private String type;

    public SearchListAdapter(List<GoodsBean> list, Context context, String type) {
        super(list, context);
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        if (null == view){
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_search_list,null);
            mViewHolder.tvTitle = view.findViewById(R.id.tv_title);
            mViewHolder.tv_label = view.findViewById(R.id.tv_label);
            mViewHolder.tv_price = view.findViewById(R.id.tv_price);
            mViewHolder.tv_unit = view.findViewById(R.id.tv_unit);
            mViewHolder.tv_gs = view.findViewById(R.id.tv_gs);
            mViewHolder.tv_add_cart = view.findViewById(R.id.tv_add_cart);
            mViewHolder.iv_image = view.findViewById(R.id.iv_image);
            mViewHolder.listView = view.findViewById(R.id.listView);
            view.setTag(mViewHolder);
        }else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        final GoodsBean goodsBean = list.get(i);
        GlideUtils.setImageFillet(2, goodsBean.getImage(), mViewHolder.iv_image);
        // Html.fromHtml parses the joined string, so only the brand-name part is wrapped in the
        // blue font tag. The four parts are separated by two spaces each, and a null part appears
        // as the text "null".
        mViewHolder.tvTitle.setText(Html.fromHtml(goodsBean.getBrand() +"  " +goodsBean.getName()
                +"  "+goodsBean.getGoodsspecification_name()+"  " +
                "<font color=\"#2E5ABF\">" +goodsBean.getGoodsbrand_name()+"</font>"));
        // Labels are bound when there are any. Other rows clear the list, which a recycled view may
        // still hold from another row.
        if (null != goodsBean.getLabel()&&goodsBean.getLabel().size()>0){
            // A new LabelAdapter is built on every bind, so the labels shown always belong to the
            // current row.
            LabelAdapter mLabelAdapter = new LabelAdapter(goodsBean.getLabel(), context);
            mViewHolder.listView.setAdapter(mLabelAdapter);
            mLabelAdapter.notifyDataSetChanged();
        } else {
            mViewHolder.listView.setAdapter(null);
        }

        // Prefixes are fixed text: for example, money "12.5" and unit "kg" show as "¥12.5" and
        // "/kg".
        mViewHolder.tv_price.setText("¥"+goodsBean.getMoney());
        mViewHolder.tv_unit.setText("/"+goodsBean.getUnit());
        mViewHolder.tv_gs.setText(goodsBean.getBuyerseller_name());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ProducInfoActivity.class).putExtra("goods_id",goodsBean.getId()));
            }
        });
        mViewHolder.tv_gs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, StoreInfoActivity.class).putExtra("store_id",goodsBean.getBuyerseller_id()));
            }
        });
        mViewHolder.tv_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked when the button is tapped, not when the row is bound. A user
                // who logs in while the list is open can therefore add items without the list
                // being rebuilt.
                if (!TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                    // The content is an empty string, and the number "1" is sent as a string. The
                    // goods id and type identify the item and where the event came from.
                    EventBus.getDefault().post(new ResouresInfoEvent("",goodsBean.getId(),"1",type));
                }else {
                    Login.getLogin(context);
                }
            }
        });

        return view;
    }


    class ViewHolder{
        TextView tvTitle;
        ImageView iv_image;
        TextView tv_label;
        TextView tv_price;
        TextView tv_unit;
        TextView tv_gs;
        TextView tv_add_cart;
        HorizontalListView listView;
    }

    /**
     * A non-static inner class, so each event holds a reference to the adapter that created it.
     * Subscribers read goods_id, number and type directly as public fields, while content is
     * reached only through its getter and setter. The no-argument constructor leaves every field
     * null.
     */
    public class ResouresInfoEvent {
        private Object content;
        public String goods_id,number,type;

        public ResouresInfoEvent(Object content, String goods_id, String number,String type) {
            this.content = content;
            this.goods_id = goods_id;
            this.number = number;
            this.type =type;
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
}
