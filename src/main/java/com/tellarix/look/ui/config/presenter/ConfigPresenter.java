/*
 * Shared presenter that sends the version-check and picture requests through the inherited
 * sendRequest and passes each outcome to a VersionViewer. On error, the viewer gets the raw
 * BaseResponse through onError. On success, the response content is cast to the class given to
 * sendRequest before it is handed over: VersionInfo for the version check and String for the
 * picture request.
 */
package com.tellarix.look.ui.config.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.config.bean.VersionInfo;
import com.tellarix.look.ui.config.request.GetNewVersionRequest;
import com.tellarix.look.ui.config.viewer.VersionViewer;
import com.tellarix.look.ui.view.my.request.DowmloadPicRequest;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

public class ConfigPresenter extends BasePresenter{

    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static ConfigPresenter instance;

    /**
     * Lazily creates the instance when it is still null and returns the same object afterwards, so
     * every caller shares one presenter.
     */
    public static ConfigPresenter getInstance(){
        if (instance == null){
            instance = new ConfigPresenter();
        }
        return instance;
    }

    /**
     * The viewer is captured by the listener and called back later, once the request finishes.
     */
    public void getNewVersion(VersionViewer viewer){
        sendRequest(new GetNewVersionRequest(), VersionInfo.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onError(baseResponse);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                // The cast holds because VersionInfo.class is passed to sendRequest above as the
                // expected content type.
                viewer.onGetVersion((VersionInfo) baseResponse.getContent());
            }
        });
    }

    public void getDowmloadPic(VersionViewer viewer){
        // Unlike getNewVersion, this call passes an extra false argument before the listener and
        // expects String content.
        sendRequest(new DowmloadPicRequest(),String.class,false,new OnRequestListener(){

            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onError(baseResponse);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                // The String cast matches the String.class passed to sendRequest for this request.
                viewer.onDowmloadPicSuccess((String)baseResponse.getContent());
            }
        });
    }

}
