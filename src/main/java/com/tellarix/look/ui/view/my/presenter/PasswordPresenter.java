/*
 * Sends an old and new password pair in MyEditPasswordRequest and passes the String reply to an
 * IGetMyPhoneViewer, the viewer type PhonePresenter also reports to. Success goes through
 * onGetMyIndexSuccess, and failure goes through onError with the raw response.
 */
package com.tellarix.look.ui.view.my.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.my.request.MyEditPasswordRequest;
import com.tellarix.look.ui.view.my.viewer.IGetMyPhoneViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

public class PasswordPresenter extends BasePresenter {
  private static PasswordPresenter instance;

  public static PasswordPresenter getInstance() {
    if (instance == null) {
      instance = new PasswordPresenter();
    }
    return instance;
  }

  /**
   * Passwords are forwarded as given, old first and then new. Both are Strings, so swapping them
   * compiles.
   */
  public void getMyPassword(String oldPassword,String newPassword, final IGetMyPhoneViewer viewer) {
    sendRequest(new MyEditPasswordRequest(oldPassword,newPassword), String.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }

      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetMyIndexSuccess((String) response.getContent());
      }
    });
  }

}
