/*
 * Parameterless request whose relative path selects the hot searches.
 */
package com.tellarix.look.ui.view.home.request;

import com.tellarix.requestlib.BaseRequest;

public class HotRequest extends BaseRequest {

	@Override
	public String getUrl() {
		return "api/search/hot_search";
	}
}
