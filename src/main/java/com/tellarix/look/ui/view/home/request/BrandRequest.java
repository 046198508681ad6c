/*
 * Parameterless request whose relative path selects the goods brand list.
 */
package com.tellarix.look.ui.view.home.request;

import com.tellarix.requestlib.BaseRequest;

public class BrandRequest extends BaseRequest {

	@Override
	public String getUrl() {
		return "api/search/goodsbrand";
	}
}
