/*
 * Backs the search screen with one filtered goods search and five lookups for the option lists the
 * filters use: cities, origins, goods types, hot searches and brands. Callers take the shared
 * instance from getInstance and pass an IGetSearchViewer to each call. Results reach the viewer
 * through a callback specific to that call, and every failure goes to viewer.onError. The search
 * call leaves out the true flag and casts its content to one NewSearchBean, while each list call
 * passes true and casts to a List of its bean class.
 */
package com.tellarix.look.ui.view.home.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.home.bean.CityBean;
import com.tellarix.look.ui.view.home.bean.NewSearchBean;
import com.tellarix.look.ui.view.home.bean.OriginBean;
import com.tellarix.look.ui.view.home.bean.TypeListBean;
import com.tellarix.look.ui.view.home.request.BrandRequest;
import com.tellarix.look.ui.view.home.request.HotRequest;
import com.tellarix.look.ui.view.home.request.OriginListRequest;
import com.tellarix.look.ui.view.home.request.OriginListsRequest;
import com.tellarix.look.ui.view.home.request.SearchIndexRequest;
import com.tellarix.look.ui.view.home.request.TypeListRequest;
import com.tellarix.look.ui.view.home.shoppingcart.bean.BrandScarchBean;
import com.tellarix.look.ui.view.home.viewer.IGetSearchViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

/**
 * net请求
 *
 */
public class SearchPresenter extends BasePresenter {
	/**
	 * Set on the first getInstance call; later calls return the same object.
	 */
	private static SearchPresenter instance;

	public static SearchPresenter getInstance() {
		if (instance == null) {
			instance = new SearchPresenter();
		}
		return instance;
	}

	/**
	 * Runs the filtered goods search rather than a type lookup. All sixteen filter values are
	 * Strings, including page and pageCount, and they go unchanged into a SearchIndexRequest.
	 */
	public void getGoodstype(String page, String pageCount, String cycleStatus, String goodstypeId,
							 String  goodsbrandName, String goodsspecificationName, String  goodsspecificationName2,
							 String goodsspecificationName3,String weight, String originId, String orderType,
							 String provinceId, String cityId, String areaId, String name,
							 String goodspurposeId,final IGetSearchViewer viewer) {
		// The constructor takes these sixteen Strings by position in exactly this order, so a
		// swapped pair compiles but sends values under the wrong keys.
		SearchIndexRequest request = new SearchIndexRequest(page, pageCount, cycleStatus, goodstypeId,
				goodsbrandName, goodsspecificationName, goodsspecificationName2, goodsspecificationName3,
				weight, originId, orderType, provinceId, cityId, areaId, name, goodspurposeId);
		sendRequest(request, NewSearchBean.class, new OnRequestListener() {

			@Override
			public void onRequestSuccessful(BaseRequest request,
											BaseResponse response) {
				// Without the true flag, the content is read as one NewSearchBean rather than as a
				// list.
				viewer.onGetSearchSuccess((NewSearchBean) response.getContent());
			}

			@Override
			public void onRequestError(BaseRequest request,
									   BaseResponse response) {
				viewer.onError(response);
			}
		});
	}
	public void getOriginList(final IGetSearchViewer viewer) {
		OriginListRequest request = new OriginListRequest();
		// Uses the get_city path and parses CityBean items for onGetOriginListSuccess;
		// getOriginLists below uses a different path and bean class.
		sendRequest(request, CityBean.class, true, new OnRequestListener() {

			@Override
			public void onRequestSuccessful(BaseRequest request,
											BaseResponse response) {
				viewer.onGetOriginListSuccess((List<CityBean>) response.getContent());
			}

			@Override
			public void onRequestError(BaseRequest request,
									   BaseResponse response) {
				viewer.onError(response);
			}
		});
	}
	public void getOriginLists(final IGetSearchViewer viewer) {
		OriginListsRequest request = new OriginListsRequest();
		sendRequest(request, OriginBean.class, true, new OnRequestListener() {

			@Override
			public void onRequestSuccessful(BaseRequest request,
											BaseResponse response) {
				viewer.onGetOriginListsSuccess((List<OriginBean>) response.getContent());
			}

			@Override
			public void onRequestError(BaseRequest request,
									   BaseResponse response) {
				viewer.onError(response);
			}
		});
	}
	public void getTypeList(final IGetSearchViewer viewer) {
		TypeListRequest request = new TypeListRequest();
		sendRequest(request, TypeListBean.class, true, new OnRequestListener() {

			@Override
			public void onRequestSuccessful(BaseRequest request,
											BaseResponse response) {
				viewer.onGetTypeListSuccess((List<TypeListBean>) response.getContent());
			}

			@Override
			public void onRequestError(BaseRequest request,
									   BaseResponse response) {
				viewer.onError(response);
			}
		});
	}
	public void getHotSearch(final IGetSearchViewer viewer) {
		HotRequest request = new HotRequest();
		// Hot searches are parsed with OriginBean, the same class getOriginLists uses, so any
		// change to OriginBean affects both callbacks.
		sendRequest(request, OriginBean.class, true, new OnRequestListener() {

			@Override
			public void onRequestSuccessful(BaseRequest request,
											BaseResponse response) {
				viewer.onGetHotSearchSuccess((List<OriginBean>) response.getContent());
			}

			@Override
			public void onRequestError(BaseRequest request,
									   BaseResponse response) {
				viewer.onError(response);
			}
		});
	}
	public void getBrandSearch(final IGetSearchViewer viewer) {
		BrandRequest request = new BrandRequest();
		// BrandScarchBean comes from the shoppingcart bean package, so changes there also reach
		// this brand list.
		sendRequest(request, BrandScarchBean.class, true, new OnRequestListener() {

			@Override
			public void onRequestSuccessful(BaseRequest request,
											BaseResponse response) {
				viewer.onGetBrandSearchSuccess((List<BrandScarchBean>) response.getContent());
			}

			@Override
			public void onRequestError(BaseRequest request,
									   BaseResponse response) {
				viewer.onError(response);
			}
		});
	}


}
