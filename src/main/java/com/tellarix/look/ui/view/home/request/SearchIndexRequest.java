/*
 * Holds the sixteen filter values of a goods search as public Strings, each tagged with a
 * @FieldName key equal to its snake_case name. getUrl names api/search/index as the path.
 * SearchPresenter.getGoodstype fills it in a single constructor call.
 */
package com.tellarix.look.ui.view.home.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class SearchIndexRequest extends BaseRequest {
	/**
	 * Every parameter is a String, paging included, so the compiler cannot catch two swapped
	 * arguments; keep this order in step with the call in SearchPresenter.
	 */
	public SearchIndexRequest(String page, String pageCount, String cycleStatus,
							  String goodstypeId, String goodsbrandName,
							  String goodsspecificationName,String goodsspecificationName2,
							  String goodsspecificationName3,String weight, String originId,
							  String orderType, String provinceId, String cityId,
							  String areaId, String name, String goodspurposeId) {
		// For example, page "2" and pageCount "20" are stored as given under page and page_count,
		// with no parsing or range check here.
		this.page = page;
		this.page_count = pageCount;
		this.cycle_status = cycleStatus;
		this.goodstype_id = goodstypeId;
		this.goodsbrand_name = goodsbrandName;
		this.goodsspecification_name = goodsspecificationName;
		this.goodsspecification_name2 = goodsspecificationName2;
		this.goodsspecification_name3 = goodsspecificationName3;
		this.weight = weight;
		this.origin_id = originId;
		this.order_type = orderType;
		this.province_id = provinceId;
		this.city_id = cityId;
		this.area_id = areaId;
		this.name = name;
		this.goodspurpose_id = goodspurposeId;
	}
	@FieldName("page")
	public String page;
	@FieldName("page_count")
	public String page_count;
	@FieldName("cycle_status")
	public String cycle_status;
	@FieldName("goodstype_id")
	public String goodstype_id;
	@FieldName("goodsbrand_name")
	public String goodsbrand_name;
	@FieldName("goodsspecification_name")
	public String goodsspecification_name;
	@FieldName("goodsspecification_name2")
	public String goodsspecification_name2;
	@FieldName("goodsspecification_name3")
	public String goodsspecification_name3;
	@FieldName("weight")
	public String weight;
	@FieldName("origin_id")
	public String origin_id;
	@FieldName("order_type")
	public String order_type;
	@FieldName("province_id")
	public String province_id;
	@FieldName("city_id")
	public String city_id;
	@FieldName("area_id")
	public String area_id;
	@FieldName("name")
	public String name;
	@FieldName("goodspurpose_id")
	public String goodspurpose_id;
	@Override
	public String getUrl() {
		return "api/search/index";
	}
}
