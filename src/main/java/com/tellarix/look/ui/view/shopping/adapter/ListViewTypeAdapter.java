/*
 * Lists goods types by name and highlights one selected row together with its two neighbours.
 * setListData and setClickIndex each store their value and call notifyDataSetChanged to redraw.
 * getView first resets every row to white with black text and a hidden line. Then the row above
 * the selected one and the row below it get their own rounded drawables, and the selected row gets
 * a visible line, a highlight text colour and a highlight background.
 */
package com.tellarix.look.ui.view.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.home.bean.GoodsTypeBean;

import java.util.List;

public class ListViewTypeAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted before setClickIndex is called.
     */
    private int clickIndex =0;
    private List<GoodsTypeBean> mList;

    public ListViewTypeAdapter(Context context){
        this.mInflater = LayoutInflater.from(context);
        this.mContext=context;
    }

    public void setListData(List<GoodsTypeBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setClickIndex(int index){
        this.clickIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 while no list has been set, so the view asks for no rows until setListData is
        // called.
        return (mList!=null)?mList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewholder;
        if (convertView == null){
            // Inflating against the parent with attachToRoot false keeps the row's layout params
            // without adding it to the list.
            convertView = mInflater.inflate(R.layout.item_type_list, viewGroup, false);
            viewholder = new ViewHolder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder)convertView.getTag();
        }
        // Every state is reset first because a recycled row may still carry the highlight or a
        // neighbour drawable from an earlier position.
        viewholder.line.setVisibility(View.GONE);
        viewholder.name.setText(mList.get(position).getName());
        viewholder.name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        viewholder.name.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        // With clickIndex 3, row 2 gets bg_f8_radius15dp_rightb, row 4 gets
        // bg_f8_radius15dp_rightt and row 3 gets the highlight. With clickIndex 0, l is -1 and
        // matches no row.
        final int l = clickIndex -1;
        int r = clickIndex +1;
        if (position == l) {
            // setBackground replaces the plain white colour set just above for this neighbour row.
            viewholder.name.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_f8_radius15dp_rightb));
        }
        if (position == r) {
            viewholder.name.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_f8_radius15dp_rightt));
        }
        // Checked last, so the selected row's colours are the ones that stay.
        if (position == clickIndex) {
            viewholder.line.setVisibility(View.VISIBLE);
            viewholder.name.setTextColor(ContextCompat.getColor(mContext, R.color.color_2e5a));
            viewholder.name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F9F9));
        }

        return convertView;
    }

    public final class ViewHolder {
        private TextView line;
        private TextView name;

        ViewHolder(View view) {
            line = (TextView)view.findViewById(R.id.item_type_line);
            name = (TextView)view.findViewById(R.id.item_type_name);
        }
    }
}
