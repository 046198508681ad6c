package com.tellarix.look.ui.view.home.shoppingcart.callback;

import android.view.View;

/**
 * Callback for a cart row's quantity buttons; the clicked view tells add from close, and goodnum
 * carries the quantity.
 */
public interface OnClickAddCloseListenter {
    void onItemClick(View id, int isGroup,int groupPosition,int childPosition,int goodnum);
}
