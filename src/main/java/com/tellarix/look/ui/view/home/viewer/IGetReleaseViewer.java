/*
 * Single callback that reports a release result as a plain string.
 */
package com.tellarix.look.ui.view.home.viewer;

import com.tellarix.look.base.BaseViewer;

public interface IGetReleaseViewer extends BaseViewer {
    void onGetReleaseSuccess(String bean);

}
