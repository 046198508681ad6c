/*
 * Callback for a view that receives the Cj result as a raw string.
 */
package com.tellarix.look.ui.view.home.shoppingcart.viewer;

import com.tellarix.look.base.BaseViewer;

public interface IGetCjViewer extends BaseViewer {
    void onGetShoppingCjSuccess(String bean);
}
