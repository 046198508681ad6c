/*
 * Parameterless request for the home banner, sent by HomePresenter.getBanner.
 */
package com.tellarix.look.ui.view.home.request;

import com.tellarix.requestlib.BaseRequest;

public class RegisterBannerRequest extends BaseRequest {

	@Override
	public String getUrl() {
		return "api/login/banner";
	}

}
