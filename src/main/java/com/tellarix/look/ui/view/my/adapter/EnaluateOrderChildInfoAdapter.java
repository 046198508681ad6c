/*
 * Binds each EvalaBean to an editable review row and writes the user's changes back into that same
 * bean object, so the beans read through list.get carry the edited rating and note. getView
 * inflates a row or reuses one through a ViewHolder kept in the view tag. It fills the image, HTML
 * title, price, unit, quantity, labels and note, then draws the rating by giving the first n of
 * five rating views WuXing.start1 and the rest WuXing.starts. Tapping the note opens a
 * CommentPopup whose confirmed text replaces the note. Tapping tv_five lowers the level and
 * tapping linearLayout raises it, bounded by 1 and 5. The ab flag picks whether the editable views
 * are drawn selected.
 */
package com.tellarix.look.ui.view.my.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.common.CommentPopup;
import com.tellarix.look.ui.view.home.adapter.LabelAdapter;
import com.tellarix.look.ui.view.home.order.EvaluateActivity;
import com.tellarix.look.ui.view.home.order.bean.EvalaBean;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.widget.FiveView2;
import com.tellarix.look.widget.HorizontalListView;
import com.tellarix.look.widget.WuXing;

import java.util.List;

public class EnaluateOrderChildInfoAdapter extends BasicAdapter<EvalaBean> {
    /**
     * The hosting EvaluateActivity is the context for inflation, for the label adapters, for the
     * CommentPopup and for every WuXing call.
     */
    private EvaluateActivity context;
    private  boolean ab;
    public EnaluateOrderChildInfoAdapter(List<EvalaBean> list, EvaluateActivity context, boolean ab) {
        super(list, context);
        this.context = context;
        this.ab=ab;
    }

    @Override
    public int getCount() {
        // The row count is the size of the backing list held by BasicAdapter, so that list must be
        // non-null.
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // holder is final because the click listeners set below capture it, together with
        // listBean.
        final ViewHolder holder;
        // A new row is inflated and its views are found once; a reused row takes them from its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ev_order_list_child_item, null);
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
        // A level of 0 is stored in the bean as 1, so a fresh item starts at the lowest level the
        // tv_five tap can reach, and the switch below matches a case.
        if (listBean.getComments_level()==0){
            listBean.setComments_level(1);
        }
        // The strip is cleared first, so a recycled row shows no labels of the item it held before.
        holder.listView.setAdapter(null);
        // The label strip was cleared above, so only a non-null, non-empty label list puts labels
        // back into it.
        if (listBean.getLabel()!=null) {
            if (listBean.getLabel().size() > 0) {
                LabelAdapter Siftadapter = new LabelAdapter(listBean.getLabel(), context);
                holder.listView.setAdapter(Siftadapter);
                Siftadapter.notifyDataSetChanged();
            }
        }
        GlideUtils.setImageFillet(2,listBean.getImage(),holder.iv_image);
        // The goods brand name sits in a font tag so Html.fromHtml colors it; the other three
        // parts are plain text separated by two spaces.
        holder.tvTitle.setText(Html.fromHtml(listBean.getBrand() + "  " + listBean.getName() + "  " + listBean.getGoodsspecification_name() + "  "
                + "<font color=\"#2E5ABF\">" + listBean.getGoodsbrand_name() + "</font>"));
        holder.tvPrice.setText("¥" + listBean.getPrice());
        holder.unit.setText("/" + listBean.getUnit());
        holder.tv_number.setText("X" + listBean.getNumber());
        holder.edit.setText(listBean.getComments_name());
        // For level n, the first n rating views get WuXing.start1 and the rest get WuXing.starts.
        // At level 4, tv_five through tv_five3 get start1 and tv_five4 gets starts. All five are
        // set because a reused row may show a different level.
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
        // Both branches set the selected state explicitly because a reused row may still have the
        // opposite state from its previous item.
        if (ab){
            holder.edit.setSelected(true);
            holder.tv_five.setSelected(true);
            holder.linearLayout.setSelected(true);

        }else{
            holder.edit.setSelected(false);
            holder.tv_five.setSelected(false);
            holder.linearLayout.setSelected(false);

        }
        // Listeners are set again on every bind and replace those of a reused row, so each one
        // acts only on the bean and holder of the current position.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens with the note text now shown and a fixed string.
                CommentPopup mCommentPopup = new CommentPopup(context, holder.edit.getText().toString(),"请输入备注（200字以内）");
                mCommentPopup.setOnInputComfirmListener(new CommentPopup.OnInputComfirmListener() {
                    @Override
                    public void onInputComfirm(String content) {
                        // Empty input is ignored, so the note cannot be cleared through the popup.
                        // Non-empty input updates both the view and the bean, and a later rebind
                        // shows the same text.
                        if (!TextUtils.isEmpty(content)) {
                            holder.edit.setText(content);
                            listBean.setComments_name(content);
                        }
                    }
                });
                mCommentPopup.show();
            }
        });
        // Tapping tv_five lowers the level by one and never goes below 1, so at level 1 the tap
        // does nothing. From level 3 it stores 2, then gives tv_five and tv_five1 start1 and the
        // other three starts.
        holder.tv_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            int number=listBean.getComments_level();
                    if (number>1){
                        number=number-1;
                        listBean.setComments_level(number);
                        // All five views are redrawn here because the view at the old level has to
                        // change to starts; setting only the lower views would leave it unchanged.
                        switch (number) {
                            case 1://1星
                                WuXing.start1(context, holder.tv_five);
                                WuXing.starts(context, holder.tv_five1);
                                WuXing.starts(context, holder.tv_five2);
                                WuXing.starts(context, holder.tv_five3);
                                WuXing.starts(context, holder.tv_five4);
                                break;
                            case 2://2星
                                WuXing.start1(context, holder.tv_five);
                                WuXing.start1(context, holder.tv_five1);
                                WuXing.starts(context, holder.tv_five2);
                                WuXing.starts(context, holder.tv_five3);
                                WuXing.starts(context, holder.tv_five4);
                                break;
                            case 3://3星
                                WuXing.start1(context, holder.tv_five);
                                WuXing.start1(context, holder.tv_five1);
                                WuXing.start1(context, holder.tv_five2);
                                WuXing.starts(context, holder.tv_five3);
                                WuXing.starts(context, holder.tv_five4);
                                break;
                            case 4://4星
                                WuXing.start1(context, holder.tv_five);
                                WuXing.start1(context, holder.tv_five1);
                                WuXing.start1(context, holder.tv_five2);
                                WuXing.start1(context, holder.tv_five3);
                                WuXing.starts(context, holder.tv_five4);
                                break;
                            case 5://5星
                                WuXing.start1(context, holder.tv_five);
                                WuXing.start1(context, holder.tv_five1);
                                WuXing.start1(context, holder.tv_five2);
                                WuXing.start1(context, holder.tv_five3);
                                WuXing.start1(context, holder.tv_five4);
                                break;
                        }
                    }
            }
        });
        // Tapping linearLayout raises the level by one and returns at once when the level is
        // already 5.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int number = listBean.getComments_level();
                        if (number == 5) {
                            return;
                        } else {
                            number = number + 1;
                            listBean.setComments_level(number);
                            // Only start1 calls are made. Going from n to n+1 adds just the view
                            // at the new position, and the views above it got starts when the
                            // level was last drawn by getView or by the tv_five tap. From level 2,
                            // the new level 3 calls start1 on tv_five, tv_five1 and tv_five2.
                            switch (number) {
                                case 1://1星
                                    WuXing.start1(context, holder.tv_five);
                                    break;
                                case 2://2星
                                    WuXing.start1(context, holder.tv_five);
                                    WuXing.start1(context, holder.tv_five1);
                                    break;
                                case 3://3星
                                    WuXing.start1(context, holder.tv_five);
                                    WuXing.start1(context, holder.tv_five1);
                                    WuXing.start1(context, holder.tv_five2);
                                    break;
                                case 4://4星
                                    WuXing.start1(context, holder.tv_five);
                                    WuXing.start1(context, holder.tv_five1);
                                    WuXing.start1(context, holder.tv_five2);
                                    WuXing.start1(context, holder.tv_five3);
                                    break;
                                case 5://5星
                                    WuXing.start1(context, holder.tv_five);
                                    WuXing.start1(context, holder.tv_five1);
                                    WuXing.start1(context, holder.tv_five2);
                                    WuXing.start1(context, holder.tv_five3);
                                    WuXing.start1(context, holder.tv_five4);
                                    break;
                            }
                        }
                    }
                });
        return convertView;
    }

    /**
     * Child views of one row, cached through the view tag so that reuse skips findViewById.
     */
    class ViewHolder {
        HorizontalListView listView;
        TextView tvTitle,tvPrice,unit,tv_number,edit;
        ImageView iv_image;
        FiveView2 tv_five,tv_five1,tv_five2,tv_five3,tv_five4;
        LinearLayout linearLayout;

    }

}
