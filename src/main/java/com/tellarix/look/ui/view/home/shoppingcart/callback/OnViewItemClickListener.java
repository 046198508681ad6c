package com.tellarix.look.ui.view.home.shoppingcart.callback;

import android.view.View;

/**
 * Callback for a check change on the group row at groupPosition.
 */
public interface OnViewItemClickListener {
    //全选跟单选
    void onItemClick(boolean checked, View view, int groupPosition);
}
