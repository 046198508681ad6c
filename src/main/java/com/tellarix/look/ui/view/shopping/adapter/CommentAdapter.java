/*
 * Fills one row of the comment list per GoodsCommentBean.ListBean: the user image, time, name and
 * five FiveView2 widgets driven by the comment's level. Rows are recycled through a ViewHolder
 * stored as the view's tag, so every value shown is set again on each getView call. The level is a
 * string from "1" to "5". It picks how many of the five widgets get WuXing.start1, and the rest
 * get WuXing.starts.
 */
package com.tellarix.look.ui.view.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.shopping.bean.GoodsCommentBean;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.widget.FiveView2;
import com.tellarix.look.widget.WuXing;

import java.util.List;

public class CommentAdapter extends BasicAdapter<GoodsCommentBean.ListBean> {
    public CommentAdapter(List<GoodsCommentBean.ListBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        // The count comes straight from the list given to the constructor, so that list must not
        // be null.
        return list.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflating with a null parent means the layout's root layout params are not applied
            // to the row.
            view = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            holder = new ViewHolder();
            holder.user_image = (ImageView) view.findViewById(R.id.user_image);
            holder.user_name = (TextView) view.findViewById(R.id.user_name);
            holder.createtime = (TextView) view.findViewById(R.id.createtime);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.tv_five = (FiveView2) view.findViewById(R.id.tv_five);
            holder.tv_five1 = (FiveView2) view.findViewById(R.id.tv_five1);
            holder.tv_five2 = (FiveView2) view.findViewById(R.id.tv_five2);
            holder.tv_five3 = (FiveView2) view.findViewById(R.id.tv_five3);
            holder.tv_five4 = (FiveView2) view.findViewById(R.id.tv_five4);
            // The holder is kept as the tag so a recycled view skips the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GoodsCommentBean.ListBean bean=list.get(position);

        // The image is loaded again for every row, including recycled ones, so a reused row does
        // not keep the previous user's picture.
        GlideUtils.setImageFillet(bean.getUser_image(),holder.user_image);
        holder.createtime.setText(bean.getCreatetime());
        holder.name.setText(bean.getName());
        // Switching on a String throws NullPointerException when getLevel() returns null. For "3"
        // the first three widgets (tv_five, tv_five1, tv_five2) get start1 and the last two get
        // starts. A level outside "1" to "5" matches no case and leaves a recycled row's widgets
        // as they were for the earlier item.
        switch (bean.getLevel()){
            case "1":
                WuXing.start1(context,holder.tv_five);
                WuXing.starts(context,holder.tv_five1);
                WuXing.starts(context,holder.tv_five2);
                WuXing.starts(context,holder.tv_five3);
                WuXing.starts(context,holder.tv_five4);

                break;
            case "2":
                WuXing.start1(context,holder.tv_five);
                WuXing.start1(context,holder.tv_five1);
                WuXing.starts(context,holder.tv_five2);
                WuXing.starts(context,holder.tv_five3);
                WuXing.starts(context,holder.tv_five4);

                break;
            case "3":
                WuXing.start1(context,holder.tv_five);
                WuXing.start1(context,holder.tv_five1);
                WuXing.start1(context,holder.tv_five2);
                WuXing.starts(context,holder.tv_five3);
                WuXing.starts(context,holder.tv_five4);

                break;
            case "4":
                WuXing.start1(context,holder.tv_five);
                WuXing.start1(context,holder.tv_five1);
                WuXing.start1(context,holder.tv_five2);
                WuXing.start1(context,holder.tv_five3);
                WuXing.starts(context,holder.tv_five4);

                break;
            case "5":
                WuXing.start1(context,holder.tv_five);
                WuXing.start1(context,holder.tv_five1);
                WuXing.start1(context,holder.tv_five2);
                WuXing.start1(context,holder.tv_five3);
                WuXing.start1(context,holder.tv_five4);
                break;
        }

        return view;
    }



    /**
     * Only user_name is looked up here and never written in getView.
     */
    class ViewHolder {
        TextView user_name,createtime,name;
        ImageView user_image;
        FiveView2 tv_five,tv_five1,tv_five2,tv_five3,tv_five4;
    }

}
