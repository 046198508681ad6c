/*
 * Connects SearchActivity's fields to the views of its layout by id, and sends the taps of seven
 * of them to the activity's single onClick, which must tell them apart by the tapped view's id.
 * The constructor fills every field and listener in one pass over the source view, and unbind
 * later clears them all. Each lookup is required: a missing id, or a view of another class than
 * the field expects, throws IllegalStateException naming the field. The layout and the activity's
 * fields must therefore change together.
 */
package com.tellarix.look.ui.view.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellarix.look.widget.FlowLayout;
import com.tellarix.look.widget.HorizontalListView;
import com.tellarix.look.widget.NoScrollListView;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every bound view with one unbind
 * call.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, and that null is how a second unbind is detected.
   */
  private SearchActivity target;

  /**
   * These slots hold the clickable views themselves, apart from the activity's fields, so unbind
   * can still detach their listeners after those fields are set to null.
   */
  private View cancelTvView;

  private View backIvView;

  private View tvSynthesizeView;

  private View tvPriceView;

  private View tvRegionView;

  private View tvScreenView;

  private View myNotifyImgView;

  /**
   * Binds against the window's decor view, which holds the layout's ids only once setContentView
   * has run; called earlier, the first required lookup throws.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView finds the view without a type, then castView checks it against the field's
    // class; the view is also kept in a slot because it gets a listener.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // DebouncingOnClickListener drops a click that comes before the last accepted click has been
    // released on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    // back_iv is bound as a TextView, so the view with that id must be a TextView or a subclass of
    // it, or castView throws.
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", TextView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept, because unbind
    // only nulls their fields.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.flSearchHot = Utils.findRequiredViewAsType(source, R.id.fl_search_hot, "field 'flSearchHot'", FlowLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", HorizontalListView.class);
    target.noscrolllistView = Utils.findRequiredViewAsType(source, R.id.noscrolllistView, "field 'noscrolllistView'", NoScrollListView.class);
    target.scrollable = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'scrollable'", ScrollView.class);
    target.scrollable2 = Utils.findRequiredViewAsType(source, R.id.scrollable2, "field 'scrollable2'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onClick'");
    target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
    tvSynthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.relCart = Utils.findRequiredViewAsType(source, R.id.rel_cart, "field 'relCart'", RelativeLayout.class);
    target.myNotify = Utils.findRequiredViewAsType(source, R.id.my_notify, "field 'myNotify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_notify_img, "field 'myNotifyImg' and method 'onClick'");
    target.myNotifyImg = Utils.castView(view, R.id.my_notify_img, "field 'myNotifyImg'", ImageView.class);
    myNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.emptyResultTv = Utils.findRequiredViewAsType(source, R.id.empty_result_tv, "field 'emptyResultTv'", TextView.class);
    // darkView is bound as a plain View, so any view class under main_darkview passes the cast.
    target.darkView = Utils.findRequiredViewAsType(source, R.id.main_darkview, "field 'darkView'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first means a second call finds null and throws
    // before it touches any field.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the views can be
    // collected even while the activity object lives on.
    target.cancelTv = null;
    target.backIv = null;
    target.searchEt = null;
    target.flSearchHot = null;
    target.listView = null;
    target.noscrolllistView = null;
    target.scrollable = null;
    target.scrollable2 = null;
    target.refreshLayout = null;
    target.rel2 = null;
    target.tvSynthesize = null;
    target.tvPrice = null;
    target.rel1 = null;
    target.tvRegion = null;
    target.tvScreen = null;
    target.line1 = null;
    target.relCart = null;
    target.myNotify = null;
    target.myNotifyImg = null;
    target.relativeLayout = null;
    target.emptyResultTv = null;
    target.darkView = null;

    // Removing each listener breaks the link from the view back to the activity, and then the kept
    // view is dropped too.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    tvSynthesizeView.setOnClickListener(null);
    tvSynthesizeView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    myNotifyImgView.setOnClickListener(null);
    myNotifyImgView = null;
  }
}
