/*
 * Callbacks through which StorePresenter delivers store details and a page of store goods, with
 * errors going to the inherited onError.
 */
package com.tellarix.look.ui.view.shopping.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.home.bean.NewSearchBean;
import com.tellarix.look.ui.view.shopping.bean.StoreInfoBean;

public interface IGetStoreInfoViewer extends BaseViewer {
    void onGetStoreDetailSuccess(StoreInfoBean storeInfoBean);

    void onGetStoreGoodsListSuccess(NewSearchBean searchBean);
}
