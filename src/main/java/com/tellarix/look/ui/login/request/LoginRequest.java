/*
 * Carries a phone and password to UrlConfig.LOGIN_LOGIN.
 */
package com.tellarix.look.ui.login.request;

import com.tellarix.look.config.UrlConfig;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * Request for api/login/login with phone and pwd.
 */
public class LoginRequest extends BaseRequest {

	@FieldName("phone")
	public String phone;
	@FieldName("pwd")
	public String pwd;

	public LoginRequest(String phone, String pwd) {
		this.phone = phone;
		this.pwd = pwd;
	}

	@Override
	public String getUrl() {
		return UrlConfig.LOGIN_LOGIN;
	}
}
