/*
 * Request holding a phone number and a type string under the keys "phone" and "type", pointed at
 * api/login/send_code.
 */
package com.tellarix.look.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class RegisterCodeRequest extends BaseRequest {

	@FieldName("phone")
	public String phone;
	@FieldName("type")
	public String type;

	public RegisterCodeRequest(String phone, String type) {
		this.phone = phone;
		this.type = type;
	}

	@Override
	public String getUrl() {
		return "api/login/send_code";
	}
}
