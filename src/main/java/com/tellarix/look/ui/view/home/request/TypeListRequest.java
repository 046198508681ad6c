/*
 * Parameterless request for the goods type list, sent by SearchPresenter.getTypeList.
 */
package com.tellarix.look.ui.view.home.request;

import com.tellarix.requestlib.BaseRequest;

public class TypeListRequest extends BaseRequest {

	@Override
	public String getUrl() {
		return "api/login/goods_type_list";
	}
}
