/*
 * Callback contract that receives a url string together with an int type, which lets one
 * implementation route several such results.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;

public interface IUpdateImageViewer extends BaseViewer {
    void onUpdateImageSuccess(String url, int type);

}
