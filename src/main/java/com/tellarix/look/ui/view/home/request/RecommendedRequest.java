/*
 * Carries the page number and page size for the recommended goods list as ints, tagged with the
 * keys page and page_count.
 */
package com.tellarix.look.ui.view.home.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class RecommendedRequest extends BaseRequest {
	public RecommendedRequest(int page, int pageCount) {
		this.page=page;
		this.page_count=pageCount;
	}
	@FieldName("page")
	public int page;
	@FieldName("page_count")
	public int page_count;

	@Override
	public String getUrl() {
		return "api/login/recommended_goods";
	}
}
