/*
 * Asks for goods types filtered by one int, the type passed to HomePresenter.getGoodstype, tagged
 * with the key type.
 */
package com.tellarix.look.ui.view.home.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class RegisterGoodsTypeRequest extends BaseRequest {
	public RegisterGoodsTypeRequest(int type) {
		this.type=type;
	}
	@FieldName("type")
	public int type;

	@Override
	public String getUrl() {
		return "api/login/goods_type";
	}
}
