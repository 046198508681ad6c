/*
 * Request with phone, code and pwd fields, each tagged with a matching @FieldName key, for the
 * relative path api/login/pwd_reset.
 */
package com.tellarix.look.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class PwdrestentRequest extends BaseRequest {

	@FieldName("phone")
	public String phone;
	@FieldName("code")
	public String code;
	@FieldName("pwd")
	public String pwd;

	public PwdrestentRequest(String phone, String code,String pwd) {
		this.phone = phone;
		this.code = code;
		this.pwd = pwd;
	}

	@Override
	public String getUrl() {
		return "api/login/pwd_reset";
	}
}
