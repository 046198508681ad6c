/*
 * Request holding a user id and a type string, tagged "uid" and "type", sent to the relative path
 * that getUrl returns.
 */
package com.tellarix.look.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class IdentityIndexRequest extends BaseRequest {

	@FieldName("uid")
	public String uid;
	@FieldName("type")
	public String type;

	public IdentityIndexRequest(String uid, String type) {
		this.uid = uid;
		this.type = type;
	}

	@Override
	public String getUrl() {
		return "api/home/bangding_index";
	}
}
