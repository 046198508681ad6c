/*
 * Parameterless request for the origin list, sent by SearchPresenter.getOriginLists.
 */
package com.tellarix.look.ui.view.home.request;

import com.tellarix.requestlib.BaseRequest;

public class OriginListsRequest extends BaseRequest {

	@Override
	public String getUrl() {
		return "api/search/origin_list";
	}
}
