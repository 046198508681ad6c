/*
 * Binds the views of the store screen to fields of StoreInfoActivity and sends clicks on six of
 * them to the activity's single onClick method. The constructor looks up each id under the source
 * view in a fixed order, and Butterknife's Utils throws if a required view is missing or has the
 * wrong type. Each clickable view is also kept in a field of this binding, so that unbind can
 * detach its listener after the activity's fields are nulled. unbind clears everything once, and a
 * second call throws.
 */
package com.tellarix.look.ui.view.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.widget.FiveView2;
import com.tellarix.look.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as cleared and makes any later unbind
   * fail.
   */
  private StoreInfoActivity target;

  /**
   * This and the five View fields below hold the clickable views themselves. unbind needs them
   * because it nulls the matching activity fields before it removes the listeners.
   */
  private View tvLeftView;

  private View tvSynthesizeView;

  private View tvPriceView;

  private View tvRegionView;

  private View chatTvView;

  private View tvPhoneView;

  @UiThread
  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    // Searches the whole window from its decor view. The activity's content view must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when tv_left is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener ignores a click that comes too soon after one it has just handled.
    // All six listeners pass the clicked view to the same onClick, so that method must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling are found and cast in one call, and no extra reference to
    // them is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitleShop = Utils.findRequiredViewAsType(source, R.id.tv_title_shop, "field 'tvTitleShop'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", FiveView2.class);
    target.relStore = Utils.findRequiredViewAsType(source, R.id.rel_store, "field 'relStore'", RelativeLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.noscrolllistView = Utils.findRequiredViewAsType(source, R.id.noscrolllistView, "field 'noscrolllistView'", NoScrollListView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.buyersellerScore = Utils.findRequiredViewAsType(source, R.id.buyerseller_score, "field 'buyersellerScore'", TextView.class);
    target.tvFive1 = Utils.findRequiredViewAsType(source, R.id.tv_five1, "field 'tvFive1'", FiveView2.class);
    target.tvFive2 = Utils.findRequiredViewAsType(source, R.id.tv_five2, "field 'tvFive2'", FiveView2.class);
    target.tvFive3 = Utils.findRequiredViewAsType(source, R.id.tv_five3, "field 'tvFive3'", FiveView2.class);
    target.tvFive4 = Utils.findRequiredViewAsType(source, R.id.tv_five4, "field 'tvFive4'", FiveView2.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    target.tvCompanytypeName = Utils.findRequiredViewAsType(source, R.id.tv_companytype_name, "field 'tvCompanytypeName'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // chatTv is a RelativeLayout, not a TextView, so the whole container takes the click.
    view = Utils.findRequiredView(source, R.id.chat_tv, "field 'chatTv' and method 'onClick'");
    target.chatTv = Utils.castView(view, R.id.chat_tv, "field 'chatTv'", RelativeLayout.class);
    chatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreInfoActivity target = this.target;
    // Reads the field into a local first, so the null check and the clearing below work on one
    // value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.tvTitleShop = null;
    target.tvFive = null;
    target.relStore = null;
    target.tvSynthesize = null;
    target.tvPrice = null;
    target.tvRegion = null;
    target.searchEt = null;
    target.relativeLayout = null;
    target.noscrolllistView = null;
    target.relative = null;
    target.buyersellerScore = null;
    target.tvFive1 = null;
    target.tvFive2 = null;
    target.tvFive3 = null;
    target.tvFive4 = null;
    target.tvStorePhone = null;
    target.tvCompanytypeName = null;
    target.tvCityName = null;
    target.tvNumber = null;
    target.refreshLayout = null;
    target.chatTv = null;
    target.tvPhone = null;
    target.line1 = null;

    // Uses the stored views, because target's fields were nulled just above and can no longer
    // reach the listeners.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSynthesizeView.setOnClickListener(null);
    tvSynthesizeView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    chatTvView.setOnClickListener(null);
    chatTvView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
