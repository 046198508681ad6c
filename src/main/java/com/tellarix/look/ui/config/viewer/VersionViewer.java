/*
 * Callbacks that ConfigPresenter invokes with a parsed VersionInfo or with the picture request's
 * string result.
 */
package com.tellarix.look.ui.config.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.config.bean.VersionInfo;

public interface VersionViewer extends BaseViewer{
    void onGetVersion(VersionInfo version);
    void onDowmloadPicSuccess(String msg);
}
