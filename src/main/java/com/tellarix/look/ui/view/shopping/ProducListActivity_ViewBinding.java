/*
 * Looks up the product list screen's views in a root view, stores them in the activity's fields,
 * and wires seven of them to the activity's single onClick handler. Either constructor must run on
 * the UI thread, and the one-argument form uses the activity window's decor view as the root. Each
 * required id must exist and have the expected type, or the lookup throws while binding. unbind()
 * reverses the work once: it nulls every field it set and removes the click listeners, and a
 * second call throws.
 */
package com.tellarix.look.ui.view.shopping;

import android.view.View;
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
import com.tellarix.look.widget.FlowLayout;
import com.tellarix.look.widget.HorizontalListView;
import com.tellarix.look.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProducListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is also how a repeated unbind
   * is detected.
   */
  private ProducListActivity target;

  /**
   * Views that received click listeners are kept here so unbind() can detach those listeners after
   * the activity's own fields are cleared.
   */
  private View backIvView;

  private View cancelTvView;

  private View tvScreenView;

  private View myNotifyImgView;

  private View tvSynthesizeView;

  private View tvPriceView;

  private View tvRegionView;

  @UiThread
  public ProducListActivity_ViewBinding(ProducListActivity target) {
    // Binding against the decor view lets ids anywhere in the activity's content hierarchy
    // resolve, so it should be called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProducListActivity_ViewBinding(final ProducListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only feeds that error
    // message and names both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    // castView checks the found view against TextView and fails with the same kind of message on a
    // mismatch, so a layout change of widget type shows up here.
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", TextView.class);
    backIvView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views route to this one method; the activity must tell them apart by
        // the clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType is the find-and-cast pair in one call, used for views that are only
    // stored and get no listener.
    target.flSearchHot = Utils.findRequiredViewAsType(source, R.id.fl_search_hot, "field 'flSearchHot'", FlowLayout.class);
    target.scrollable = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'scrollable'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", HorizontalListView.class);
    target.scrollable2 = Utils.findRequiredViewAsType(source, R.id.scrollable2, "field 'scrollable2'", ScrollView.class);
    target.noscrolllistView = Utils.findRequiredViewAsType(source, R.id.noscrolllistView, "field 'noscrolllistView'", NoScrollListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.my_notify_img, "field 'myNotifyImg' and method 'onClick'");
    target.myNotifyImg = Utils.castView(view, R.id.my_notify_img, "field 'myNotifyImg'", ImageView.class);
    myNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myNotify = Utils.findRequiredViewAsType(source, R.id.my_notify, "field 'myNotify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onClick'");
    target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
    tvSynthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyResultTv = Utils.findRequiredViewAsType(source, R.id.empty_result_tv, "field 'emptyResultTv'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    // darkView is stored as a plain View, so no type check is made for it.
    target.darkView = Utils.findRequiredView(source, R.id.main_darkview, "field 'darkView'");
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Binding order does not matter to the activity, but every lookup above must succeed before
    // the constructor returns, so a partially bound activity only results from an exception.
    target.relCart = Utils.findRequiredViewAsType(source, R.id.rel_cart, "field 'relCart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProducListActivity target = this.target;
    // Reading target into a local before the check makes a second unbind() fail fast instead of
    // nulling fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field drops the activity's references to the layout so the views can be
    // collected.
    target.backIv = null;
    target.cancelTv = null;
    target.flSearchHot = null;
    target.scrollable = null;
    target.tvScreen = null;
    target.listView = null;
    target.scrollable2 = null;
    target.noscrolllistView = null;
    target.refreshLayout = null;
    target.myNotifyImg = null;
    target.myNotify = null;
    target.tvSynthesize = null;
    target.emptyResultTv = null;
    target.relativeLayout = null;
    target.line1 = null;
    target.darkView = null;
    target.rel1 = null;
    target.tvPrice = null;
    target.rel2 = null;
    target.tvRegion = null;
    target.tv_title = null;
    target.relCart = null;

    // These fields are non-null here because the constructor would have thrown before finishing if
    // any click view were missing; removing the listener also releases the anonymous listener's
    // captured reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    myNotifyImgView.setOnClickListener(null);
    myNotifyImgView = null;
    tvSynthesizeView.setOnClickListener(null);
    tvSynthesizeView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
  }
}
