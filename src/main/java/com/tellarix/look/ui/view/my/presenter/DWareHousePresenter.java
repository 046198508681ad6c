/*
 * Sends the warehouse-address edit and fetches the current warehouse record, passing each result
 * to the IGetWareViewer given with the call. The edit returns a String reply, while the index is
 * parsed into WareBean. Both share onError for failures, and one lazily created instance serves
 * all callers.
 */
package com.tellarix.look.ui.view.my.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.my.other.bean.WareBean;
import com.tellarix.look.ui.view.my.request.MyWareHouseEditRequest;
import com.tellarix.look.ui.view.my.request.MyWareHouseIndexRequest;
import com.tellarix.look.ui.view.my.viewer.IGetWareViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

public class DWareHousePresenter extends BasePresenter {
  private static DWareHousePresenter instance;

  /**
   * Created on the first request, then reused for every later one.
   */
  public static DWareHousePresenter getInstance() {
    if (instance == null) {
      instance = new DWareHousePresenter();
    }
    return instance;
  }

  public void getWareHouseEdit(String username,String phone,String provinceId, String cityId,String areaId,String address,final IGetWareViewer viewer) {
    // Arguments go to the request in the order username, phone, provinceId, cityId, areaId,
    // address; all Strings, so order errors are not caught at compile time.
    sendRequest(new MyWareHouseEditRequest(username, phone,provinceId, cityId,areaId,address), String.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }

      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetWareHouseEditSuccess((String) response.getContent());
      }
    });
  }

  /**
   * Takes no arguments, and the parsed WareBean goes to onGetWareHouseIndexSuccess. The cast must
   * stay in step with the WareBean.class given to sendRequest, or it throws ClassCastException.
   */
  public void getWareHouseIndex(final IGetWareViewer viewer) {
    sendRequest(new MyWareHouseIndexRequest(), WareBean.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }

      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetWareHouseIndexSuccess((WareBean) response.getContent());
      }
    });
  }
}
