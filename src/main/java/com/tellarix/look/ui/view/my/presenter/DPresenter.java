/*
 * Gathers the profile-area requests: the user index, two order counts, store information and type
 * lists, the store update, image upload, agreement text, the about list, and the parameterless
 * DowmloadfireRequest and MyDelRequest. Each method sends one request through the inherited
 * sendRequest and routes the parsed content to one of four viewer interfaces, with onError
 * receiving the raw response on failure. Where the handler casts content to a list (store types,
 * about list), sendRequest gets true as its third argument. String results pass false or use the
 * three-argument form. The singleton created on first use is the only shared state.
 */
package com.tellarix.look.ui.view.my.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.login.bean.UserBean;
import com.tellarix.look.ui.view.my.bean.AboutlistBean;
import com.tellarix.look.ui.view.my.bean.MyOrderNumberBean;
import com.tellarix.look.ui.view.my.bean.StoreInformationBean;
import com.tellarix.look.ui.view.my.bean.StoreTypelistBean;
import com.tellarix.look.ui.view.my.other.request.MyBuyOrderNumberRequest;
import com.tellarix.look.ui.view.my.request.AboutRequest;
import com.tellarix.look.ui.view.my.request.AgreementRequest;
import com.tellarix.look.ui.view.my.request.DowmloadfireRequest;
import com.tellarix.look.ui.view.my.request.MyDelRequest;
import com.tellarix.look.ui.view.my.request.MyIndexRequest;
import com.tellarix.look.ui.view.my.request.MyOrderNumberRequest;
import com.tellarix.look.ui.view.my.request.StoreInformationRequest;
import com.tellarix.look.ui.view.my.request.StoreTypelistRequest;
import com.tellarix.look.ui.view.my.request.UpdateImgeRequest;
import com.tellarix.look.ui.view.my.request.UpdateStoreRequest;
import com.tellarix.look.ui.view.my.viewer.IAboutViewer;
import com.tellarix.look.ui.view.my.viewer.IAgreementViewer;
import com.tellarix.look.ui.view.my.viewer.IGetMyindexViewer;
import com.tellarix.look.ui.view.my.viewer.IStoreInformationViewer;
import com.tellarix.look.ui.view.my.viewer.IUpdateImageViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.requestlib.PostFileInfo;

import java.util.ArrayList;

public class DPresenter extends BasePresenter {
  private static DPresenter instance;

  /**
   * Created on the first call, and every later call returns the same object.
   */
  public static DPresenter getInstance() {
    if (instance == null) {
      instance = new DPresenter();
    }
    return instance;
  }

  public void getMyIndex(String type,final IGetMyindexViewer viewer) {
    sendRequest(new MyIndexRequest(type), UserBean.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetMyIndexSuccess((UserBean) response.getContent());
      }
    });
  }

  /**
   * getMyOrderNUmber and getMyBuyOrderNUmber both parse MyOrderNumberBean and report through
   * onGetMyOrderNUmberSuccess. A viewer that issues both therefore receives two calls of the same
   * method and must track which one it asked for.
   */
  public void getMyOrderNUmber(final IGetMyindexViewer viewer) {
    sendRequest(new MyOrderNumberRequest(), MyOrderNumberBean.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetMyOrderNUmberSuccess((MyOrderNumberBean) response.getContent());
      }
    });
  }

  /**
   * Same shape as getMyOrderNUmber; only the request class, taken from the other.request package,
   * differs.
   */
  public void getMyBuyOrderNUmber(final IGetMyindexViewer viewer) {
    sendRequest(new MyBuyOrderNumberRequest(), MyOrderNumberBean.class ,new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetMyOrderNUmberSuccess((MyOrderNumberBean) response.getContent());
      }
    });
  }

  public void getStoreInformation(final IStoreInformationViewer viewer){
    sendRequest(new StoreInformationRequest(), StoreInformationBean.class , new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }

      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetStoreInformationSuccess((StoreInformationBean) response.getContent());
      }
    });
  }
  /**
   * type is both sent in StoreTypelistRequest and handed back with the result. It is final so the
   * anonymous listener can read it, which lets one viewer load several type lists and tell them
   * apart in onGetTypeListSuccess.
   */
  public void getStoreTypelist(final int type ,final IStoreInformationViewer viewer){
    sendRequest(new StoreTypelistRequest(type), StoreTypelistBean.class, true, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {

        viewer.onError(response);
      }

      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {

        // The cast to ArrayList<StoreTypelistBean> is unchecked: only the ArrayList part is
        // verified at runtime, so a different element type would surface later when the viewer
        // reads the elements.
        viewer.onGetTypeListSuccess((ArrayList<StoreTypelistBean>) response.getContent(),type);
      }
    });
  }

  /**
   * The fifteen String fields go positionally into UpdateStoreRequest in the same order as this
   * signature, so a swapped pair still compiles. The ...Ids arguments arrive as single Strings,
   * and nothing here joins or splits them.
   */
  public void getUpdateStoreRequest(String storeId, String storeName, String storePhone, String companytypeId, String provinceId, String cityId, String areaId, String logo, String banner, String goodstypeIds, String invoiceDate, String invoicetypeIds, String servicetypeIds, String paytypeIds, String business, final IStoreInformationViewer viewer){
    sendRequest(new UpdateStoreRequest(storeId,storeName,storePhone,companytypeId,provinceId,cityId, areaId,logo,banner,goodstypeIds,invoiceDate,invoicetypeIds,servicetypeIds,paytypeIds,business), String.class , new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {

        viewer.onError(response);
      }

      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {

        viewer.onUpdateStoreSuccess((String) response.getContent());
      }
    });
  }

  /**
   * type is not sent with the upload. It travels only through the captured parameter back to
   * onUpdateImageSuccess, so the caller can match the returned String to the upload it started.
   */
  public void getUpdateImge(PostFileInfo file,int type,final IUpdateImageViewer viewer) {
    sendRequest(new UpdateImgeRequest(file), String.class ,false, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }

      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onUpdateImageSuccess((String) response.getContent(),type);
      }
    });
  }

  /**
   * The agreement text arrives as a String and is passed to onAgreementSuccess untouched.
   */
  public void getAgreement(String type,final IAgreementViewer viewer) {
    sendRequest(new AgreementRequest(type), String.class ,false, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }

      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onAgreementSuccess((String) response.getContent());
      }
    });
  }

  public void getAboutlist(String type,final IAboutViewer viewer) {
    // true goes with the list cast in the success handler, as in getStoreTypelist.
    sendRequest(new AboutRequest(type), AboutlistBean.class ,true, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }

      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onAboutListSuccess((ArrayList<AboutlistBean>) response.getContent());
      }
    });
  }

  /**
   * The reply is forwarded as a String to onDowmloadfireSuccess without parsing.
   */
  public void getDowmloadfire(final IGetMyindexViewer viewer) {
    sendRequest(new DowmloadfireRequest(), String.class ,false, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onDowmloadfireSuccess((String) response.getContent());
      }
    });
  }

  /**
   * MyDelRequest takes no arguments here, and the String reply goes to onMyDelSuccess.
   */
  public void getMyDel(final IGetMyindexViewer viewer) {
    sendRequest(new MyDelRequest(), String.class ,false, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onMyDelSuccess((String) response.getContent());
      }
    });
  }
}
