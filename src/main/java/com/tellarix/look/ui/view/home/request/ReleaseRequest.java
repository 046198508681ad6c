/*
 * Holds the eleven fields of a release entrust form as public Strings. Each field is tagged with a
 * @FieldName key equal to its snake_case name. The constructor copies its camelCase arguments
 * across one to one, and getUrl names the target path.
 */
package com.tellarix.look.ui.view.home.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ReleaseRequest extends BaseRequest {
	/**
	 * Every parameter is a String taken by position, so this order must match the call in
	 * ReleasePresenter.getRelease or values land under the wrong keys.
	 */
	public ReleaseRequest(String phone, String name, String loadingCity, String unloadCity,
						  String goodstypeId, String goodsspecificationName,
						  String weight, String code, String loadingAddress, String unloadAddress,
						  String type) {
		this.phone = phone;
		this.name = name;
		this.loading_city = loadingCity;
		this.unload_city = unloadCity;
		this.goodstype_id = goodstypeId;
		this.goodsspecification_name = goodsspecificationName;
		this.weight = weight;
		this.code = code;
		this.loading_address = loadingAddress;
		this.unload_address = unloadAddress;
		this.type = type;
	}
	@FieldName("phone")
	public String phone;
	@FieldName("name")
	public String name;
	@FieldName("loading_city")
	public String loading_city;
	@FieldName("unload_city")
	public String unload_city;
	@FieldName("goodstype_id")
	public String goodstype_id;
	@FieldName("goodsspecification_name")
	public String goodsspecification_name;
	@FieldName("weight")
	public String weight;
	@FieldName("code")
	public String code;
	@FieldName("loading_address")
	public String loading_address;
	@FieldName("unload_address")
	public String unload_address;
	@FieldName("type")
	public String type;
	@Override
	public String getUrl() {
		return "api/index/release_entrust";
	}
}
