package com.tellarix.look.ui.view.home.order;

/**
 * Tells the screen that the picture at position was deleted from an image grid.
 */
public interface OnAdapterListener {
    /**
     * Implemented by the screen that holds the grid; it is told only the index.
     */
    void onCallback(int position);
}
