/*
 * Sends the two phone-change requests, each carrying a phone number and a code, and passes the
 * String reply to an IGetMyPhoneViewer. getMyEditPhoneOne builds MyEditPhoneOneRequest and
 * getMyEditPhone builds MyEditPhoneRequest, and nothing here enforces an order between them. Both
 * report success through the same onGetMyIndexSuccess callback, so a viewer using both must track
 * which request it sent.
 */
package com.tellarix.look.ui.view.my.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.my.request.MyEditPhoneOneRequest;
import com.tellarix.look.ui.view.my.request.MyEditPhoneRequest;
import com.tellarix.look.ui.view.my.viewer.IGetMyPhoneViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

public class PhonePresenter extends BasePresenter {
  private static PhonePresenter instance;

  public static PhonePresenter getInstance() {
    if (instance == null) {
      instance = new PhonePresenter();
    }
    return instance;
  }

  /**
   * phone comes before code in both this signature and the request constructor. Both are Strings,
   * so a swap compiles silently.
   */
  public void getMyEditPhoneOne(String phone,String code, final IGetMyPhoneViewer viewer) {
    sendRequest(new MyEditPhoneOneRequest(phone ,code), String.class ,new OnRequestListener() {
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

  public void getMyEditPhone(String phone,String code, final IGetMyPhoneViewer viewer) {
    sendRequest(new MyEditPhoneRequest(phone ,code), String.class ,new OnRequestListener() {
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
