/*
 * Loads the data for the home screen: goods types, banner, partners and recommended goods. Callers
 * get the shared instance from getInstance and then call one method per block, passing a viewer.
 * Each method builds a request object and hands it to the inherited sendRequest along with the
 * bean class to parse into. The result comes back through the same viewer, and every failure goes
 * to viewer.onError with the response unchanged. In every call here that passes true, the content
 * is cast to a List; the banner call leaves the flag out and casts to a single BannerBean.
 */
package com.tellarix.look.ui.view.home.presenter;

import com.tellarix.look.base.BasePresenter;
import com.tellarix.look.ui.view.home.bean.BannerBean;
import com.tellarix.look.ui.view.home.bean.GoodsBean;
import com.tellarix.look.ui.view.home.bean.GoodsTypeBean;
import com.tellarix.look.ui.view.home.bean.PartnetBean;
import com.tellarix.look.ui.view.home.request.PartnetRequest;
import com.tellarix.look.ui.view.home.request.RecommendedRequest;
import com.tellarix.look.ui.view.home.request.RegisterBannerRequest;
import com.tellarix.look.ui.view.home.request.RegisterGoodsTypeRequest;
import com.tellarix.look.ui.view.home.viewer.IGetGoodsTypeViewer;
import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;

import java.util.List;

public class HomePresenter extends BasePresenter {
	/**
	 * Created on the first getInstance call and reused afterwards, so every caller shares one
	 * presenter.
	 */
	private static HomePresenter instance;

	public static HomePresenter getInstance() {
		if (instance == null) {
			instance = new HomePresenter();
		}
		return instance;
	}

	public void getGoodstype(int type, final IGetGoodsTypeViewer viewer) {
		RegisterGoodsTypeRequest request = new RegisterGoodsTypeRequest(type);
		sendRequest(request, GoodsTypeBean.class, true, new OnRequestListener() {

			@Override
			public void onRequestSuccessful(BaseRequest request,
											BaseResponse response) {
				// The List cast is unchecked, so content with another element type fails only when
				// the viewer reads its items.
				viewer.onGetGoodstypeSuccess((List<GoodsTypeBean>) response.getContent());
			}

			@Override
			public void onRequestError(BaseRequest request,
									   BaseResponse response) {
				viewer.onError(response);
			}
		});
	}
	public void getBanner(final IGetGoodsTypeViewer viewer) {
		RegisterBannerRequest request = new RegisterBannerRequest();
		sendRequest(request, BannerBean.class,  new OnRequestListener() {

			@Override
			public void onRequestSuccessful(BaseRequest request,
											BaseResponse response) {
				viewer.onGetBannerSuccess((BannerBean) response.getContent());
			}

			@Override
			public void onRequestError(BaseRequest request,
									   BaseResponse response) {
				viewer.onError(response);
			}
		});
	}
	public void getPartnet(final IGetGoodsTypeViewer viewer) {
		PartnetRequest request = new PartnetRequest();
		sendRequest(request, PartnetBean.class, true, new OnRequestListener() {

			@Override
			public void onRequestSuccessful(BaseRequest request,
											BaseResponse response) {
				viewer.onGetPartnetSuccess((List<PartnetBean>) response.getContent());
			}

			@Override
			public void onRequestError(BaseRequest request,
									   BaseResponse response) {
				viewer.onError(response);
			}
		});
	}

	/**
	 * For example, getRecommended(1, 10, v) builds a request with page=1 and page_count=10, and
	 * the parsed GoodsBean list goes to v.onGetRecommendedSuccess.
	 */
	public void getRecommended(int page,int pageCount, final IGetGoodsTypeViewer viewer) {
		RecommendedRequest request = new RecommendedRequest(page,pageCount);
		sendRequest(request, GoodsBean.class, true, new OnRequestListener() {

			@Override
			public void onRequestSuccessful(BaseRequest request,
											BaseResponse response) {
				viewer.onGetRecommendedSuccess((List<GoodsBean>) response.getContent());
			}

			@Override
			public void onRequestError(BaseRequest request,
									   BaseResponse response) {
				viewer.onError(response);
			}
		});
	}
}
