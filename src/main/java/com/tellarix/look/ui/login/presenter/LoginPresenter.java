/*
 * Each method builds one request, sends it through BasePresenter and reports back to the given
 * IGetCodeViewer: failures go to onError and successes go to the callback for that request. The
 * class passed with each request decides the type of the response content, and the matching cast
 * relies on it: UserBean for login and registering, IndexBean and CompanyBean for the
 * certification lookups, and String for the rest. The presenter keeps no state besides its single
 * instance, so the viewer passed with one call receives only that call's callbacks.
 */
package com.tellarix.look.ui.login.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.login.bean.CompanyBean;
import com.tellarix.look.ui.login.bean.IndexBean;
import com.tellarix.look.ui.login.bean.UserBean;
import com.tellarix.look.ui.login.request.CompanyRequest;
import com.tellarix.look.ui.login.request.IdentityIndexRequest;
import com.tellarix.look.ui.login.request.IdentityRequest;
import com.tellarix.look.ui.login.request.LoginRequest;
import com.tellarix.look.ui.login.request.PwdrestentRequest;
import com.tellarix.look.ui.login.request.RegisterCodeRequest;
import com.tellarix.look.ui.login.request.RegisterRequest;
import com.tellarix.look.ui.login.viewer.IGetCodeViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

/**
 * Presenter for logging in, registering, resetting the password and certifying a company.
 */
public class LoginPresenter extends BasePresenter {
  private static LoginPresenter instance;

  /**
   * Created on the first call and reused after that.
   */
  public static LoginPresenter getInstance() {
    if (instance == null) {
      instance = new LoginPresenter();
    }
    return instance;
  }

  /**
   * On success the signed-in user goes to onGetLoginSuccess.
   */
  public void getLogin(String phone, String pwd, final IGetCodeViewer viewer) {
    sendRequest(new LoginRequest(phone, pwd), UserBean.class, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        // The whole reply is passed on, so the viewer can show its message.
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetLoginSuccess((UserBean) response.getContent());
      }
    });
  }

  /**
   * Registering also answers with a UserBean, but through onGetSuccess, so the viewer can tell it
   * apart from a login.
   */
  public void getRegister(String phone, String code, String pwd, final IGetCodeViewer viewer) {
    sendRequest(new RegisterRequest(phone, code, pwd), UserBean.class, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetSuccess((UserBean) response.getContent());
      }
    });
  }

  /**
   * The server's String reply goes to onGetStringSuccess.
   */
  public void getPwdReset(String phone, String code, String pwd, final IGetCodeViewer viewer) {
    sendRequest(new PwdrestentRequest(phone, code, pwd), String.class, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetStringSuccess((String) response.getContent());
      }
    });
  }

  /**
   * type is passed through unchanged; LoginActivity sends "1" when registering and "3" otherwise.
   */
  public void getCode(String phone, String type, final IGetCodeViewer viewer) {
    sendRequest(new RegisterCodeRequest(phone, type), String.class, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetCodeSuccess((String) response.getContent());
      }
    });
  }

  /**
   * Asks for the certification submitted before for this uid and type.
   */
  public void getIdentityIndex(String uid, String type, final IGetCodeViewer viewer) {
    sendRequest(new IdentityIndexRequest(uid, type), IndexBean.class, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetIdentityIndexSuccess((IndexBean) response.getContent());
      }
    });
  }

  /**
   * Looks up companies by name; the reply comes back as a CompanyBean.
   */
  public void getCompany(String name, final IGetCodeViewer viewer) {
    sendRequest(new CompanyRequest(name), CompanyBean.class, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetCompanySuccess((CompanyBean) response.getContent());
      }
    });
  }

  /**
   * Sends a certification with the chosen company and the name, address, phone and image fields,
   * all as given.
   */
  public void getIdentity(String uid, String type, String company_id, String name, String address, String phone, String image, final IGetCodeViewer viewer) {
    sendRequest(new IdentityRequest(uid, type, company_id, name, address, phone, image), String.class, new OnRequestListener() {
      @Override
      public void onRequestError(BaseRequest request, BaseResponse response) {
        viewer.onError(response);
      }
      @Override
      public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
        viewer.onGetIdentitySuccess((String) response.getContent());
      }
    });
  }
}
