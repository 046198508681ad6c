/*
 * Binds BNewFragment's 22 view fields to views looked up by id under the given root view. Seven of
 * those views send their clicks to BNewFragment.onClick, the same single method for all of them,
 * through debouncing listeners. unbind clears every field and detaches the seven listeners, and it
 * throws if it is called twice.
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

public class BNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings have been cleared.
   */
  private BNewFragment target;

  /**
   * These seven fields hold the clickable views, so unbind can still reach them after target's
   * fields are set to null.
   */
  private View backIvView;
  private View cancelTvView;
  private View tvScreenView;
  private View myNotifyImgView;
  private View tvSynthesizeView;
  private View tvPriceView;
  private View tvRegionView;

  @UiThread
  public BNewFragment_ViewBinding(final BNewFragment target, View source) {
    this.target = target;

    View view;
    // castView throws if the view found at back_iv is not a TextView, so the layout must declare
    // one there.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", TextView.class);
    backIvView = view;
    // Every listener passes the tapped view to the same onClick, which must tell the seven sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one step.
    target.flSearchHot = Utils.findRequiredViewAsType(source, R.id.fl_search_hot, "field 'flSearchHot'", FlowLayout.class);
    target.scrollable = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'scrollable'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This HorizontalListView is separate from the NoScrollListView bound a few lines below. Both
    // are required.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", HorizontalListView.class);
    target.scrollable2 = Utils.findRequiredViewAsType(source, R.id.scrollable2, "field 'scrollable2'", ScrollView.class);
    target.noscrolllistView = Utils.findRequiredViewAsType(source, R.id.noscrolllistView, "field 'noscrolllistView'", NoScrollListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // In this fragment the notification image itself is clickable, while the count TextView bound
    // next to it is not.
    view = Utils.findRequiredView(source, R.id.my_notify_img, "field 'myNotifyImg' and method 'onClick'");
    target.myNotifyImg = Utils.castView(view, R.id.my_notify_img, "field 'myNotifyImg'", ImageView.class);
    myNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myNotify = Utils.findRequiredViewAsType(source, R.id.my_notify, "field 'myNotify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onClick'");
    target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
    tvSynthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyResultTv = Utils.findRequiredViewAsType(source, R.id.empty_result_tv, "field 'emptyResultTv'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    // Looked up with no type cast, so any kind of View at main_darkview is accepted.
    target.darkView = Utils.findRequiredView(source, R.id.main_darkview, "field 'darkView'");
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name keeps its underscore, and it must match the field declared in BNewFragment.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The cart container is only bound here. It gets no click listener from this class.
    target.relCart = Utils.findRequiredViewAsType(source, R.id.rel_cart, "field 'relCart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else, so a second call fails at the null check above.
    BNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first. The listeners are removed afterwards through this class's
    // saved view references.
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

    // Each anonymous listener captures target, so removing all seven releases the fragment from
    // views that may outlive it.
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
