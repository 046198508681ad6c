/*
 * Submits a release entrust form. getRelease copies its eleven string arguments into a
 * ReleaseRequest and sends it expecting a plain String back. It then passes that string, or the
 * error response, to the given viewer.
 */
package com.tellarix.look.ui.view.home.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.home.request.ReleaseRequest;
import com.tellarix.look.ui.view.home.viewer.IGetReleaseViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

public class ReleasePresenter extends BasePresenter {
	/**
	 * Set on the first getInstance call; later calls return the same object.
	 */
	private static ReleasePresenter instance;

	public static ReleasePresenter getInstance() {
		if (instance == null) {
			instance = new ReleasePresenter();
		}
		return instance;
	}

	public void getRelease(String phone, String name, String loadingCity, String unloadCity,
						   String goodstypeId, String goodsspecificationName, String weight, String code,
						   String loadingAddress, String unloadAddress, String type,
						   final IGetReleaseViewer viewer) {
		// All arguments are Strings passed by position, so swapping two of them here still
		// compiles but sends the wrong values under the wrong keys.
		ReleaseRequest request = new ReleaseRequest(phone, name,loadingCity, unloadCity,goodstypeId,
				goodsspecificationName, weight, code, loadingAddress, unloadAddress,type);
		sendRequest(request, String.class, new OnRequestListener() {

			@Override
			public void onRequestSuccessful(BaseRequest request,
											BaseResponse response) {
				viewer.onGetReleaseSuccess((String) response.getContent());
			}

			@Override
			public void onRequestError(BaseRequest request,
									   BaseResponse response) {
				viewer.onError(response);
			}
		});
	}

}
