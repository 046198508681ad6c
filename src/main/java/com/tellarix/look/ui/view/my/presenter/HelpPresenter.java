/*
 * Loads the help entries as a list of HelpBean and hands them to a HelpViewer, or passes the raw
 * response to onError on failure. sendRequest gets true here, matching the list cast in the
 * success handler.
 */
package com.tellarix.look.ui.view.my.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.my.bean.HelpBean;
import com.tellarix.look.ui.view.my.request.HelpRequest;
import com.tellarix.look.ui.view.my.viewer.HelpViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

public class HelpPresenter extends BasePresenter {
  private static HelpPresenter instance;

  public static HelpPresenter getInstance() {
    if (instance == null) {
      instance = new HelpPresenter();
    }
    return instance;
  }

  public void getHelp(final HelpViewer viewer) {
    sendRequest(new HelpRequest() , HelpBean.class , true , new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }

      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        // The cast to List<HelpBean> is unchecked, so only the List type is enforced at runtime.
        viewer.onHelp((List<HelpBean>) response.getContent());
      }
    });
  }
}
