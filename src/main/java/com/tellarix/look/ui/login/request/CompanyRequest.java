/*
 * Request carrying a company name under the "name" key, sent to the relative path
 * api/login/company_list.
 */
package com.tellarix.look.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class CompanyRequest extends BaseRequest {

	@FieldName("name")
	public String name;

	public CompanyRequest(String name) {
		this.name = name;
	}

	@Override
	public String getUrl() {
		return "api/login/company_list";
	}
}
