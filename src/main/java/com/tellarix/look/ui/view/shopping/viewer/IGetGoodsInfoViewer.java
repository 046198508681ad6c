/*
 * Callbacks through which BPresenter delivers goods details, the tradeshow string and goods
 * comments, with errors going to the inherited onError.
 */
package com.tellarix.look.ui.view.shopping.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.shopping.bean.GoodsCommentBean;
import com.tellarix.look.ui.view.shopping.bean.GoodsInfoBean;

public interface IGetGoodsInfoViewer extends BaseViewer {
    void onGetGoodsInfoSuccess(GoodsInfoBean goodsInfoBean);

    void onGetTradeshowSuccess(String url);

    void onGetCommentSuccess(GoodsCommentBean goodsCommentBean);
}
