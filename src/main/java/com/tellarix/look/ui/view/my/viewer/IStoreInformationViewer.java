/*
 * Callback contract for the store screen: the update reports a message, store information arrives
 * as a bean, and type lists arrive with an int type.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.my.bean.StoreInformationBean;
import com.tellarix.look.ui.view.my.bean.StoreTypelistBean;

import java.util.ArrayList;

public interface IStoreInformationViewer extends BaseViewer {
    void onUpdateStoreSuccess(String msg);

    void onGetStoreInformationSuccess(StoreInformationBean storeInformationBean);

    /**
     * Both kinds of type list arrive through this one method, so the type argument is what lets an
     * implementation tell them apart.
     */
    void onGetTypeListSuccess(ArrayList<StoreTypelistBean> typelist, int type);

}
