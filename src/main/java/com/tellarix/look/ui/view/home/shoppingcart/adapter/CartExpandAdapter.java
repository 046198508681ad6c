/*
 * Adapts the screen's list of ShoppingCartListBean for an ExpandableListView. Each group view
 * shows a shop's check box and name, and each child view shows one goods line. The adapter keeps
 * no state of its own. Each time a view is bound, it copies the check state and quantity from the
 * beans and registers click listeners that report positions and values to whichever of four
 * optional callbacks the screen has set. Changing the beans and refreshing the list is left to
 * those callbacks. Since positions are captured when a view is bound, the list must be redrawn
 * after any change to the shops or rows.
 */
package com.tellarix.look.ui.view.home.shoppingcart.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.home.shoppingcart.bean.ShoppingCartListBean;
import com.tellarix.look.ui.view.home.shoppingcart.callback.OnClickAddCloseListenter;
import com.tellarix.look.ui.view.home.shoppingcart.callback.OnClickDeleteListenter;
import com.tellarix.look.ui.view.home.shoppingcart.callback.OnClickListenterModel;
import com.tellarix.look.ui.view.home.shoppingcart.callback.OnViewItemClickListener;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.widget.NoScrollListView;

import java.util.List;

/**
 * The cart's shops (groups, with a check box) and their rows (children: check box, goods, price,
 * quantity with minus and plus, delete). The checks and the quantities are drawn from the beans;
 * taps are handed to the screen's listeners, which change the beans and refresh.
 */
public class CartExpandAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * The screen's own list, not a copy, so changes the screen makes to it appear when the list is
     * refreshed.
     */
    private final List<ShoppingCartListBean> list;
    /**
     * The four listeners are optional; while one is null, taps on its control do nothing.
     */
    private OnViewItemClickListener onItemClickListener;
    private OnClickListenterModel onClickListenterModel;
    private OnClickDeleteListenter onClickDeleteListenter;
    private OnClickAddCloseListenter onClickAddCloseListenter;

    public CartExpandAdapter(Context context, ExpandableListView listView, List<ShoppingCartListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnClickListenterModel(OnClickListenterModel listener) {
        this.onClickListenterModel = listener;
    }

    public void setOnClickDeleteListenter(OnClickDeleteListenter listener) {
        this.onClickDeleteListenter = listener;
    }

    public void setOnClickAddCloseListenter(OnClickAddCloseListenter listener) {
        this.onClickAddCloseListenter = listener;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes every shop's getList() is non-null.
        return list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are bare positions, so child ids repeat across groups; hasStableIds returns false to
        // match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled views keep the previous group's state, so visibility, checked state and
        // listeners are all set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_list_group_item, parent, false);
        }
        CheckBox checkBox = convertView.findViewById(R.id.check_box);
        LinearLayout line1 = convertView.findViewById(R.id.line1);
        NoScrollListView goods = convertView.findViewById(R.id.list_view);
        TextView shopName = convertView.findViewById(R.id.shop_name);
        // In the cart the rows are the list's children, so the group shows only its check box
        // and the shop's name.
        line1.setVisibility(View.GONE);
        goods.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        // The check box shows the bean's flag and is not changed here; the listener decides what a
        // tap does.
        checkBox.setChecked(list.get(groupPosition).isIscheck());
        shopName.setText(list.get(groupPosition).getName());
        // A click listener rather than a checked-change listener, so the setChecked call above
        // does not fire it. On a click, isChecked is already the new state after the toggle.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(((CheckBox) v).isChecked(), v, groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_list_child_item, parent, false);
        }
        // Captured by the listeners below, which read its quantity when tapped.
        final ShoppingCartListBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);
        CheckBox checkBox = convertView.findViewById(R.id.check_box);
        ImageView image = convertView.findViewById(R.id.iv_image);
        TextView title = convertView.findViewById(R.id.tv_title);
        TextView price = convertView.findViewById(R.id.tv_price);
        TextView unit = convertView.findViewById(R.id.unit);
        TextView number = convertView.findViewById(R.id.item_chlid_num);
        View minus = convertView.findViewById(R.id.item_chlid_close);
        View plus = convertView.findViewById(R.id.item_chlid_add);
        View delete = convertView.findViewById(R.id.tv_delete);

        checkBox.setChecked(bean.ischeck);
        GlideUtils.setImageFillet(2, bean.getImage(), image);
        // The title is the brand, name and specification separated by spaces, with the goods brand
        // name in #2E5ABF. For example, A, B, 10kg and C render as "A B 10kg C" with C in blue.
        title.setText(Html.fromHtml(bean.getBrand() + "  " + bean.getName() + "  " + bean.getGoodsspecification_name()
                + "  <font color=\"#2E5ABF\">" + bean.getGoodsbrand_name() + "</font>"));
        price.setText("¥" + bean.getMoney());
        unit.setText("/" + bean.getUnit());
        // String.valueOf keeps setText on its text overload; an int passed directly would be read
        // as a resource id.
        number.setText(String.valueOf(bean.getNumber()));

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenterModel != null) {
                    onClickListenterModel.onItemClick(((CheckBox) v).isChecked(), v, groupPosition, childPosition);
                }
            }
        });
        // Code 1 means minus and code 2 (below) means plus. The quantity passed is the bean's
        // value at tap time, so a tap on minus at quantity 3 reports (v, 1, group, child, 3). No
        // bounds are checked here; the listener sets the new quantity.
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAddCloseListenter != null) {
                    onClickAddCloseListenter.onItemClick(v, 1, groupPosition, childPosition, bean.getNumber());
                }
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAddCloseListenter != null) {
                    onClickAddCloseListenter.onItemClick(v, 2, groupPosition, childPosition, bean.getNumber());
                }
            }
        });
        // The positions are those from when the view was bound, so the list must be redrawn after
        // a row is removed or the next tap would name the wrong row.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDeleteListenter != null) {
                    onClickDeleteListenter.onItemClick(v, groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lets child taps reach the ExpandableListView's child click handling.
        return true;
    }
}
