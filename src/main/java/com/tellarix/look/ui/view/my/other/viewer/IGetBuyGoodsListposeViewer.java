/*
 * A view callback that receives the parsed goods purpose list as PoseBean items.
 */
package com.tellarix.look.ui.view.my.other.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.my.other.bean.PoseBean;

import java.util.List;

public interface IGetBuyGoodsListposeViewer  extends BaseViewer {
    void onGetGoodsListSuccess(List<PoseBean> poseBeans);
}
