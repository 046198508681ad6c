package com.tellarix.look.ui.view.home.shoppingcart.callback;

import android.view.View;

/**
 * Callback for a delete tap on a cart row, identified by its group and child positions.
 */
public interface OnClickDeleteListenter {
    void onItemClick(View view, int groupPosition,int childPosition);
}
