package com.tellarix.look.ui.view.home.shoppingcart.callback;

import android.view.View;

/**
 * Callback for a check change on a row at groupPosition, without the group/item flag.
 */
public interface OnViewItemClickListener {
    //全选跟单选
    void onItemClick(boolean checked, View id, int groupPosition);
}
