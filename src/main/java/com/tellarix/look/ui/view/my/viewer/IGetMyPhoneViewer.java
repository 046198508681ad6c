/*
 * Single-callback contract that hands a view a phone number as a String.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;

public interface IGetMyPhoneViewer extends BaseViewer {
    void onGetMyIndexSuccess(String phone);

}
