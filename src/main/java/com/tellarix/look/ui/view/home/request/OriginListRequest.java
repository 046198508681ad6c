/*
 * Parameterless request for the city list, sent by SearchPresenter.getOriginList.
 */
package com.tellarix.look.ui.view.home.request;

import com.tellarix.requestlib.BaseRequest;

public class OriginListRequest extends BaseRequest {

	@Override
	public String getUrl() {
		return "api/Shopping/get_city";
	}
}
