/*
 * Callback interface through which a view receives a list of HelpBean items.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.my.bean.HelpBean;

import java.util.List;

public interface HelpViewer  extends BaseViewer {
    void onHelp(List<HelpBean> helpBean);
}
