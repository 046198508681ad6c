package com.tellarix.look.ui.view.home.shoppingcart.callback;

import android.view.View;

/**
 * Callback for a delete tap on a cart row, identified by group position.
 */
public interface OnClickDeleteListenter {
    void onItemClick(View id, int isGroup,int groupPosition);
}
