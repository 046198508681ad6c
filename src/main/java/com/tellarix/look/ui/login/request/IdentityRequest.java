/*
 * Request that bundles seven string values for the api/home/bangding_company path; each public
 * field carries a @FieldName key identical to its own name.
 */
package com.tellarix.look.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class IdentityRequest extends BaseRequest {

	@FieldName("uid")
	public String uid;
	@FieldName("type")
	public String type;
	@FieldName("company_id")
	public String company_id;
	@FieldName("name")
	public String name;
	@FieldName("address")
	public String address;
	@FieldName("phone")
	public String phone;
	@FieldName("image")
	public String image;

	/**
	 * Arguments are stored in the order they are declared, so callers must pass uid, type,
	 * company_id, name, address, phone and image in that sequence; no value is checked.
	 */
	public IdentityRequest(String uid, String type,String company_id,String name,String address,String phone,String image) {
		this.uid = uid;
		this.type = type;
		this.company_id = company_id;
		this.name = name;
		this.address = address;
		this.phone = phone;
		this.image = image;
	}

	@Override
	public String getUrl() {
		return "api/home/bangding_company";
	}
}
