/*
 * Parameterless request for the partner list, sent by HomePresenter.getPartnet.
 */
package com.tellarix.look.ui.view.home.request;

import com.tellarix.requestlib.BaseRequest;

public class PartnetRequest extends BaseRequest {

	@Override
	public String getUrl() {
		return "api/login/partner_list";
	}

}
