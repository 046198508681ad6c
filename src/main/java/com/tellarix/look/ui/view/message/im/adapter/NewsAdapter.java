/*
 * RecyclerView adapter showing NewsBean items as an image, a title from getName and content from
 * getDescribe. The list arrives through setData, which replaces the whole list and refreshes every
 * row. Until then getItemCount reports zero, so onBindViewHolder never reads the null list.
 */
package com.tellarix.look.ui.view.message.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.message.im.bean.NewsBean;
import com.tellarix.look.utils.GlideUtils;

import java.util.List;

/**
 * 动态
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

    private List<NewsBean> newsList;
    private Context context;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list is stored by reference and not copied, and notifyDataSetChanged rebinds every
     * row. Passing null empties the view.
     */
    public void setData(List<NewsBean> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, int position) {
        NewsBean newsBean = newsList.get(position);
        // The image comes from getImage and is drawn through GlideUtils.setImageFillet, with 2
        // passed as its first argument.
        GlideUtils.setImageFillet(2, newsBean.getImage(), holder.photoIv);
        holder.titleTv.setText(newsBean.getName());
        holder.contentTv.setText(newsBean.getDescribe());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero before setData is called or after a null list, which keeps onBindViewHolder from
        // running on a null list.
        if (newsList != null) {
            return newsList.size();
        }
        return 0;
    }

    public class NewsHolder extends RecyclerView.ViewHolder {

        ImageView photoIv;
        TextView titleTv;
        TextView contentTv;

        public NewsHolder(@NonNull View itemView) {
            super(itemView);

            photoIv = itemView.findViewById(R.id.news_photo_iv);
            titleTv = itemView.findViewById(R.id.news_title_tv);
            contentTv = itemView.findViewById(R.id.news_content_tv);
        }
    }
}
