package com.tellarix.look.ui.view.home.shoppingcart.callback;

import android.view.View;

/**
 * Callback for a check change on the cart row at groupPosition and childPosition.
 */
public interface OnClickListenterModel {
    //全选跟单选
    void onItemClick(boolean checked, View view, int groupPosition, int childPosition);
}
