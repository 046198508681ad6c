/*
 * Fills the article list with one item_news row per article, showing a rounded picture, the
 * article name, and the issuer followed by the creation time. Tapping a row starts
 * InformationActivity with that article's id in the "id" extra. Row views are reused, and their
 * child views are found once and kept in a ViewHolder stored in the row's tag.
 */
package com.tellarix.look.ui.view.information;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.information.bean.InformationListBean;
import com.tellarix.look.utils.GlideUtils;

import java.util.List;

/**
 * Lists a category's articles; tapping a row opens the article.
 */
public class InformationAdapter extends BasicAdapter<InformationListBean.ListBean> {
    public InformationAdapter(List<InformationListBean.ListBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its three child views are looked up once. A recycled row gets
        // its holder back from its tag, so findViewById is skipped on later binds.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_news, viewGroup, false);
            holder = new ViewHolder();
            holder.photoIv = view.findViewById(R.id.news_photo_iv);
            holder.titleTv = view.findViewById(R.id.news_title_tv);
            holder.contentTv = view.findViewById(R.id.news_content_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final InformationListBean.ListBean bean = list.get(position);
        GlideUtils.setImageFillet(2, bean.getImage(), holder.photoIv);
        holder.titleTv.setText(bean.getName());
        // Issuer and time are joined by two spaces, so "Desk" and "10:00" give "Desk  10:00". By
        // Java string concatenation, a null part shows as "null".
        holder.contentTv.setText(bean.getIssuer() + "  " + bean.getCreatetime());
        // The listener is set again on every bind and captures this position's bean, so a recycled
        // row opens the article it now shows, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, InformationActivity.class).putExtra("id", bean.getId()));
            }
        });
        return view;
    }

    class ViewHolder {
        ImageView photoIv;
        TextView titleTv, contentTv;
    }
}
