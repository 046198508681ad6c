/*
 * Sends the user's name and image in MyInfoRequest and delivers the returned UserBean to an
 * IGetMyindexViewer. That is the same viewer type and success callback that DPresenter.getMyIndex
 * uses, so a viewer cannot tell the two apart by callback. One instance is created on first use
 * and shared.
 */
package com.tellarix.look.ui.view.my.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.login.bean.UserBean;
import com.tellarix.look.ui.view.my.request.MyInfoRequest;
import com.tellarix.look.ui.view.my.viewer.IGetMyindexViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

public class MyPresenter extends BasePresenter {
  private static MyPresenter instance;

  /**
   * Created lazily, and later calls get the same object.
   */
  public static MyPresenter getInstance() {
    if (instance == null) {
      instance = new MyPresenter();
    }
    return instance;
  }

  public void getMyIndex(String name ,String image,final IGetMyindexViewer viewer) {
    // name and image are both passed into the request; the parsed UserBean goes to the viewer's
    // index callback.
    sendRequest(new MyInfoRequest(name,image), UserBean.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        // Failures pass the raw response to onError.
        viewer.onError(response);
      }

      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetMyIndexSuccess((UserBean) response.getContent());
      }
    });
  }
}
