package com.tellarix.look.ui.view.home.shoppingcart.callback;

import android.view.View;

/**
 * Callback for a cart row's quantity buttons; type tells close (1) from add (2), and goodnum
 * carries the quantity.
 */
public interface OnClickAddCloseListenter {
    void onItemClick(View view, int type,int groupPosition,int childPosition,int goodnum);
}
