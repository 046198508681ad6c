/*
 * Callback contract that hands agreement content to a view as a single String.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;

public interface IAgreementViewer extends BaseViewer {
    void onAgreementSuccess(String content);
}
