/*
 * Callback contract for a view that receives the about list. The parameter is typed as ArrayList,
 * so callers must pass that concrete class rather than any List.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.my.bean.AboutlistBean;

import java.util.ArrayList;

public interface IAboutViewer extends BaseViewer {
    void onAboutListSuccess(ArrayList<AboutlistBean> aboutlistBeans);
}
