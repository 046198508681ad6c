/*
 * Connects ProducInfoActivity's fields to views found by id and sends clicks on fourteen of them
 * to target.onClick, in the ButterKnife manner. The one-argument constructor searches the window's
 * decor view. The two-argument one looks up each id in source and casts it to the field's type.
 * For clickable views it also keeps the view in a field of its own and installs a debouncing
 * listener. unbind reverses this: it nulls every target field, then clears each stored listener,
 * and it can run only once.
 */
package com.tellarix.look.ui.view.shopping;

import android.view.View;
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
import com.tellarix.look.widget.Banner;
import com.tellarix.look.widget.FiveView2;
import com.tellarix.look.widget.NoScrollGridView;
import com.tellarix.look.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ProducInfoActivity's views and its click handler, and undoes both in unbind. The click
 * list's R.id.rel_store is bound with the relStore field.
 */
public class ProducInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and treats null as meaning the bindings are already
   * cleared.
   */
  private ProducInfoActivity target;

  /**
   * Click-bound views are kept here as well as in target, so unbind can still reach them to remove
   * listeners after target's fields are nulled.
   */
  private View tvLeftView;

  private View tvShoppingCartView;

  private View linFwView;

  private View linKpView;

  private View linZfView;

  private View tvServiceView;

  private View tvDpView;

  private View tvKfView;

  private View rel3View;

  private View rel4View;

  private View rel5View;

  private View tvOrderView;

  private View tvCartView;

  /**
   * Holds the same view as target.relStore, bound together with it.
   */
  private View relStoreView;

  @UiThread
  public ProducInfoActivity_ViewBinding(ProducInfoActivity target) {
    // Searches the whole window, so call this after setContentView: each required id must already
    // exist, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProducInfoActivity_ViewBinding(final ProducInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the description string
    // serves only as that error's text.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    // castView throws when the found view is not a TextView, so the layout's type for this id must
    // match.
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until a reset
    // posted to the main thread runs, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen views share target.onClick(View), which must tell them apart by the clicked
        // view.
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'tvShoppingCart' and method 'onClick'");
    target.tvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    // relShoppingCart is bound as a field only; unlike tvShoppingCart and tvCart, it gets no click
    // listener.
    target.relShoppingCart = Utils.findRequiredViewAsType(source, R.id.rel_shopping_cart, "field 'relShoppingCart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onClick'");
    target.tvCart = Utils.castView(view, R.id.tv_cart, "field 'tvCart'", TextView.class);
    tvCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noscrolllistView = Utils.findRequiredViewAsType(source, R.id.noscrolllistView, "field 'noscrolllistView'", NoScrollListView.class);
    target.gradviewFp = Utils.findRequiredViewAsType(source, R.id.gradview_fp, "field 'gradviewFp'", NoScrollGridView.class);
    target.gradviewKp = Utils.findRequiredViewAsType(source, R.id.gradview_kp, "field 'gradviewKp'", NoScrollGridView.class);
    target.gradviewZf = Utils.findRequiredViewAsType(source, R.id.gradview_zf, "field 'gradviewZf'", NoScrollGridView.class);
    // relStore is a RelativeLayout, so castView requires that type for R.id.rel_store.
    view = Utils.findRequiredView(source, R.id.rel_store, "field 'relStore' and method 'onClick'");
    target.relStore = Utils.castView(view, R.id.rel_store, "field 'relStore'", RelativeLayout.class);
    relStoreView = view;
    // Clicks on this container reach onClick like the other thirteen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitleShop = Utils.findRequiredViewAsType(source, R.id.tv_title_shop, "field 'tvTitleShop'", TextView.class);
    target.tvZyname = Utils.findRequiredViewAsType(source, R.id.tv_zyname, "field 'tvZyname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'tvKf' and method 'onClick'");
    target.tvKf = Utils.castView(view, R.id.tv_kf, "field 'tvKf'", TextView.class);
    tvKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dp, "field 'tvDp' and method 'onClick'");
    target.tvDp = Utils.castView(view, R.id.tv_dp, "field 'tvDp'", TextView.class);
    tvDpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rel3, rel4 and rel5 each come with a tvN text and a viewN plain view; only the rel
    // containers receive clicks.
    view = Utils.findRequiredView(source, R.id.rel3, "field 'rel3' and method 'onClick'");
    target.rel3 = Utils.castView(view, R.id.rel3, "field 'rel3'", RelativeLayout.class);
    rel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // Kept as a plain View with no cast, so any view type is accepted for R.id.view3.
    view = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = Utils.findRequiredView(source, R.id.rel4, "field 'rel4' and method 'onClick'");
    target.rel4 = Utils.castView(view, R.id.rel4, "field 'rel4'", RelativeLayout.class);
    rel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = view;
    view = Utils.findRequiredView(source, R.id.rel5, "field 'rel5' and method 'onClick'");
    target.rel5 = Utils.castView(view, R.id.rel5, "field 'rel5'", RelativeLayout.class);
    rel5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view5 = view;
    // Each lookup searches the whole source tree for its id, so the binding order need not follow
    // the layout.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.myNotify = Utils.findRequiredViewAsType(source, R.id.my_notify, "field 'myNotify'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", FiveView2.class);
    target.tvBuyersellerScore = Utils.findRequiredViewAsType(source, R.id.tv_buyerseller_score, "field 'tvBuyersellerScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFive1 = Utils.findRequiredViewAsType(source, R.id.tv_five1, "field 'tvFive1'", FiveView2.class);
    target.tvCycleStatus = Utils.findRequiredViewAsType(source, R.id.tv_cycle_status, "field 'tvCycleStatus'", TextView.class);
    target.tvFive2 = Utils.findRequiredViewAsType(source, R.id.tv_five2, "field 'tvFive2'", FiveView2.class);
    target.tvWarehouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_address, "field 'tvWarehouseAddress'", TextView.class);
    target.tvFive3 = Utils.findRequiredViewAsType(source, R.id.tv_five3, "field 'tvFive3'", FiveView2.class);
    target.tvGoodsbrandName = Utils.findRequiredViewAsType(source, R.id.tv_goodsbrand_name, "field 'tvGoodsbrandName'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvFive4 = Utils.findRequiredViewAsType(source, R.id.tv_five4, "field 'tvFive4'", FiveView2.class);
    target.tvMakeCompany = Utils.findRequiredViewAsType(source, R.id.tv_make_company, "field 'tvMakeCompany'", TextView.class);
    // linFw, linKp and linZf are cast to LinearLayout, so the layout must declare that type for
    // these three ids.
    view = Utils.findRequiredView(source, R.id.lin_fw, "field 'linFw' and method 'onClick'");
    target.linFw = Utils.castView(view, R.id.lin_fw, "field 'linFw'", LinearLayout.class);
    linFwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kp, "field 'linKp' and method 'onClick'");
    target.linKp = Utils.castView(view, R.id.lin_kp, "field 'linKp'", LinearLayout.class);
    linKpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zf, "field 'linZf' and method 'onClick'");
    target.linZf = Utils.castView(view, R.id.lin_zf, "field 'linZf'", LinearLayout.class);
    linZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    // Checked against LinearLayout, so R.id.tv_zyyw must be a LinearLayout in the layout.
    target.tvZyyw = Utils.findRequiredViewAsType(source, R.id.tv_zyyw, "field 'tvZyyw'", LinearLayout.class);
    target.tvGoodsspecificationName = Utils.findRequiredViewAsType(source, R.id.tv_goodsspecification_name, "field 'tvGoodsspecificationName'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.tvPackingWay = Utils.findRequiredViewAsType(source, R.id.tv_packing_way, "field 'tvPackingWay'", TextView.class);
    target.tvQualitygrade = Utils.findRequiredViewAsType(source, R.id.tv_qualitygrade, "field 'tvQualitygrade'", TextView.class);
    target.tvWeightway = Utils.findRequiredViewAsType(source, R.id.tv_weightway, "field 'tvWeightway'", TextView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    target.tvProductiontime = Utils.findRequiredViewAsType(source, R.id.tv_productiontime, "field 'tvProductiontime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProdInfo = Utils.findRequiredViewAsType(source, R.id.tv_prod_info, "field 'tvProdInfo'", TextView.class);
    target.contentImagesListView = Utils.findRequiredViewAsType(source, R.id.content_images_listView, "field 'contentImagesListView'", NoScrollListView.class);
    target.tvProdInfos = Utils.findRequiredViewAsType(source, R.id.tv_prod_infos, "field 'tvProdInfos'", TextView.class);
    target.linsLay = Utils.findRequiredViewAsType(source, R.id.lins_lay, "field 'linsLay'", LinearLayout.class);
    // Lookups run in a fixed order, so when several ids are missing only the first one's error is
    // thrown.
    target.tvTradeshow = Utils.findRequiredViewAsType(source, R.id.tv_tradeshow, "field 'tvTradeshow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProducInfoActivity target = this.target;
    // A second call finds null and throws, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is refused, while the local copy serves the nulling below.
    this.target = null;

    // Nulling drops the activity's references to its views, so the activity's fields no longer
    // keep the view tree alive.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvShoppingCart = null;
    target.rlPageTitle = null;
    target.homeBanner = null;
    target.rel = null;
    target.tvMoney = null;
    target.tvUnit = null;
    target.tvBrand = null;
    target.relShoppingCart = null;
    target.tvCart = null;
    target.tvOrder = null;
    target.noscrolllistView = null;
    target.gradviewFp = null;
    target.gradviewKp = null;
    target.gradviewZf = null;
    target.relStore = null;
    target.ivImage = null;
    target.tvTitleShop = null;
    target.tvZyname = null;
    target.tvKf = null;
    target.tvDp = null;
    target.rel3 = null;
    target.tv3 = null;
    target.view3 = null;
    target.rel4 = null;
    target.tv4 = null;
    target.view4 = null;
    target.rel5 = null;
    target.tv5 = null;
    target.view5 = null;
    target.listview = null;
    target.refreshLayout = null;
    target.myNotify = null;
    target.tvFive = null;
    target.tvBuyersellerScore = null;
    target.tvService = null;
    target.tvFive1 = null;
    target.tvCycleStatus = null;
    target.tvFive2 = null;
    target.tvWarehouseAddress = null;
    target.tvFive3 = null;
    target.tvGoodsbrandName = null;
    target.tvColor = null;
    target.tvFive4 = null;
    target.tvMakeCompany = null;
    target.linFw = null;
    target.linKp = null;
    target.linZf = null;
    target.tvZf = null;
    target.tvZyyw = null;
    target.tvGoodsspecificationName = null;
    target.tvStandard = null;
    target.tvPackingWay = null;
    target.tvQualitygrade = null;
    target.tvWeightway = null;
    target.tvMaterial = null;
    target.tvProductiontime = null;
    target.tvName = null;
    target.tvProdInfo = null;
    target.contentImagesListView = null;
    target.tvProdInfos = null;
    target.linsLay = null;
    target.tvTradeshow = null;

    // Removing each listener breaks the view's link to the anonymous listener, which holds target,
    // so the views no longer keep the activity alive.
    tvLeftView.setOnClickListener(null);
    // The stored view is dropped too, so this binding object holds nothing afterwards.
    tvLeftView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    linFwView.setOnClickListener(null);
    linFwView = null;
    linKpView.setOnClickListener(null);
    linKpView = null;
    linZfView.setOnClickListener(null);
    linZfView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvDpView.setOnClickListener(null);
    tvDpView = null;
    tvKfView.setOnClickListener(null);
    tvKfView = null;
    rel3View.setOnClickListener(null);
    rel3View = null;
    rel4View.setOnClickListener(null);
    rel4View = null;
    rel5View.setOnClickListener(null);
    rel5View = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvCartView.setOnClickListener(null);
    tvCartView = null;
    // Last of the fourteen; these follow the field declarations, not the binding order, since each
    // clear stands alone.
    relStoreView.setOnClickListener(null);
    relStoreView = null;
  }
}
