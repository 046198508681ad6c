package com.tellarix.look.ui.view.home.shoppingcart.callback;

import android.view.View;

/**
 * Callback for a check change; isGroup tells whether groupPosition names a group row or a single
 * item.
 */
public interface OnClickListenterModel {
    //全选跟单选
    void onItemClick(boolean checked, View id, int groupPosition, int isGroup);
}
