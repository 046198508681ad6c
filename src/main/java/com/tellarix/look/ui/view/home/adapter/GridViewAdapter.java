/*
 * Binds each partner entry to a reused grid cell that shows its name, introduction, a circular
 * image and its first label, and turns taps into navigation. getView inflates a cell only when no
 * recycled view is offered, caches its child views in a ViewHolder stored as the view's tag, and
 * otherwise only rebinds data. A tap anywhere on the cell opens the store page with the partner's
 * seller id. A tap on the introduction opens the partner's detail page with its own id.
 */
package com.tellarix.look.ui.view.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.CjInfoActivity;
import com.tellarix.look.ui.view.home.bean.PartnetBean;
import com.tellarix.look.ui.view.shopping.StoreInfoActivity;
import com.tellarix.look.utils.GlideUtils;

import java.util.List;

public class GridViewAdapter extends BasicAdapter<PartnetBean> {

    private Context context;

    public GridViewAdapter(List<PartnetBean> list, Context context) {
        super(list, context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is the size of the list inherited from BasicAdapter, so a null list throws
        // here.
        return list.size();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        if (null == view){
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_work_gridview,null);
            mViewHolder.tvTitle = view.findViewById(R.id.tv1);
            mViewHolder.tv3 = view.findViewById(R.id.tv3);
            mViewHolder.tv2 = view.findViewById(R.id.tv2);
            mViewHolder.iv_image = view.findViewById(R.id.iv_image);
            view.setTag(mViewHolder);
        }else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        final PartnetBean partnetBean = list.get(i);
        mViewHolder.tvTitle.setText(partnetBean.getName());
        mViewHolder.tv2.setText(partnetBean.getIntro());
        GlideUtils.setImageCircle(partnetBean.getImage(),mViewHolder.iv_image);
        // Only the first label is shown. A null or empty label list hides the view with GONE, so a
        // recycled cell does not keep a label left over from another partner.
        if (partnetBean.getLabel() == null||partnetBean.getLabel().size()<1){
            mViewHolder.tv3.setVisibility(View.GONE);
        }else {
            mViewHolder.tv3.setVisibility(View.VISIBLE);
            mViewHolder.tv3.setText(partnetBean.getLabel().get(0));
        }
        // Both listeners are set again on every bind, so the captured partnetBean is the one now
        // shown and not the one the recycled view was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, StoreInfoActivity.class).putExtra("store_id",partnetBean.getBuyerseller_id()));
            }
        });
        // The introduction opens the partner's own details page.
        mViewHolder.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CjInfoActivity.class).putExtra("id", partnetBean.getId()));
            }
        });
        return view;
    }

    class ViewHolder{
        TextView tvTitle;
        ImageView iv_image;
        TextView tv2;
        TextView tv3;
    }
}
