/*
 * Binds each EvalaBean of a list to a read-only review row. Each row has a product image, an HTML
 * title, price, unit, quantity, a horizontal strip of labels, a note text and five rating views.
 * getView inflates a row or reuses one, keeps its child views in a ViewHolder stored as the view
 * tag, and then fills them from the bean at that position. The rating level decides how many of
 * the five rating views get WuXing.start1 and how many get WuXing.starts. No listeners are
 * attached, so the only change a row makes to its bean is to store a level of 0 as 1.
 */
package com.tellarix.look.ui.view.my.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.adapter.LabelAdapter;
import com.tellarix.look.ui.view.home.order.EvaluateInfoActivity;
import com.tellarix.look.ui.view.home.order.bean.EvalaBean;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.widget.FiveView2;
import com.tellarix.look.widget.HorizontalListView;
import com.tellarix.look.widget.WuXing;

import java.util.List;

public class BuyEnaluateOrderChildInfoAdapter extends BasicAdapter<EvalaBean> {
    /**
     * The hosting EvaluateInfoActivity serves as the context for inflation, for each LabelAdapter
     * and for every WuXing call.
     */
    private EvaluateInfoActivity context;
    private boolean ab;
    public BuyEnaluateOrderChildInfoAdapter(List<EvalaBean> list, EvaluateInfoActivity context, boolean ab) {
        super(list, context);
        this.context = context;
        this.ab=ab;
    }

    @Override
    public int getCount() {
        // The row count follows the backing list held by BasicAdapter, so that list must be
        // non-null, and changes to it show only after notifyDataSetChanged runs on this adapter.
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its views are looked up once; a recycled row gets them back
        // from its tag, so findViewById runs only when the list has no view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.buyev_order_list_child_item, null);
            holder = new ViewHolder();
            holder.listView = (HorizontalListView) convertView.findViewById(R.id.listView);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.unit = (TextView) convertView.findViewById(R.id.unit);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.edit = (TextView) convertView.findViewById(R.id.edit);
            holder.tv_five = (FiveView2) convertView.findViewById(R.id.tv_five);
            holder.tv_five1 = (FiveView2) convertView.findViewById(R.id.tv_five1);
            holder.tv_five2 = (FiveView2) convertView.findViewById(R.id.tv_five2);
            holder.tv_five3 = (FiveView2) convertView.findViewById(R.id.tv_five3);
            holder.tv_five4 = (FiveView2) convertView.findViewById(R.id.tv_five4);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final EvalaBean listBean = list.get(position);
        // A level of 0 is written back into the bean as 1, so the switch below matches a case and
        // the row never shows zero rated views. A level outside 0 to 5 matches no case and leaves
        // the rating views as the reused row had them.
        if (listBean.getComments_level()==0){
            listBean.setComments_level(1);
        }
        // The strip is cleared first, so a recycled row shows no labels of the item it held before.
        holder.listView.setAdapter(null);
        // Only a non-null, non-empty label list gets a LabelAdapter; in every other case the strip
        // stays empty from the clear above.
        if (listBean.getLabel()!=null) {
            if (listBean.getLabel().size() > 0) {
                LabelAdapter Siftadapter = new LabelAdapter(listBean.getLabel(), context);
                holder.listView.setAdapter(Siftadapter);
                Siftadapter.notifyDataSetChanged();
            }
        }
        GlideUtils.setImageFillet(2,listBean.getImage(),holder.iv_image);
        // Brand, name and specification are joined by two spaces, and the goods brand name is
        // wrapped in a font tag so Html.fromHtml colors it. By Java string concatenation, a null
        // from any getter shows as the text null.
        holder.tvTitle.setText(Html.fromHtml(listBean.getBrand() + "  " + listBean.getName() + "  " + listBean.getGoodsspecification_name() + "  "
                + "<font color=\"#2E5ABF\">" + listBean.getGoodsbrand_name() + "</font>"));
        // With a price of 12.5, a unit of box and a number of 3, the three lines below show ¥12.5,
        // /box and X3.
        holder.tvPrice.setText("¥" + listBean.getPrice());
        holder.unit.setText("/" + listBean.getUnit());
        holder.tv_number.setText("X" + listBean.getNumber());
        holder.edit.setText(listBean.getComments_name());
        // For level n, the first n rating views from tv_five to tv_five4 get WuXing.start1 and the
        // other 5 minus n get WuXing.starts. For level 3, tv_five, tv_five1 and tv_five2 get
        // start1, while tv_five3 and tv_five4 get starts. Each case sets all five views because a
        // reused row may carry another level.
        switch (listBean.getComments_level()){
            case 1:
                WuXing.start1(context,holder.tv_five);
                WuXing.starts(context,holder.tv_five1);
                WuXing.starts(context,holder.tv_five2);
                WuXing.starts(context,holder.tv_five3);
                WuXing.starts(context,holder.tv_five4);
                break;
            case 2:
                WuXing.start1(context,holder.tv_five);
                WuXing.start1(context,holder.tv_five1);
                WuXing.starts(context,holder.tv_five2);
                WuXing.starts(context,holder.tv_five3);
                WuXing.starts(context,holder.tv_five4);

                break;
            case 3:
                WuXing.start1(context,holder.tv_five);
                WuXing.start1(context,holder.tv_five1);
                WuXing.start1(context,holder.tv_five2);
                WuXing.starts(context,holder.tv_five3);
                WuXing.starts(context,holder.tv_five4);
                break;
            case 4:
                WuXing.start1(context,holder.tv_five);
                WuXing.start1(context,holder.tv_five1);
                WuXing.start1(context,holder.tv_five2);
                WuXing.start1(context,holder.tv_five3);
                WuXing.starts(context,holder.tv_five4);
                break;
            case 5:
                WuXing.start1(context,holder.tv_five);
                WuXing.start1(context,holder.tv_five1);
                WuXing.start1(context,holder.tv_five2);
                WuXing.start1(context,holder.tv_five3);
                WuXing.start1(context,holder.tv_five4);
                break;
        }
        // Every row is drawn with its note, first rating view and rating layout selected, whatever
        // ab was passed to the constructor.
        holder.edit.setSelected(true);
        holder.tv_five.setSelected(true);
        holder.linearLayout.setSelected(true);
        return convertView;
    }

    /**
     * Child views of one row, found once when it is inflated and kept as its tag.
     */
    class ViewHolder {
        HorizontalListView listView;
        TextView tvTitle,tvPrice,unit,tv_number,edit;
        ImageView iv_image;
        FiveView2 tv_five,tv_five1,tv_five2,tv_five3,tv_five4;
        LinearLayout linearLayout;

    }

}
