/*
 * Fills DFragment's view fields from an inflated layout and later clears them again. The
 * constructor and unbind work as a pair. The constructor stores each looked-up view in the
 * fragment and, for clickable ids, also keeps the view here and sets a listener on it. unbind,
 * called once afterwards, nulls those fields and detaches every kept listener. Lookups are strict,
 * so an id missing from the layout stops binding with an exception. Display-only views are stored
 * only in the fragment; clickable ones are stored in both places.
 */
package com.tellarix.look.ui.view.my;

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

/**
 * Binds the views and click handlers of DFragment, in the form ButterKnife generates. Every clicked
 * id goes to the shared onClick, which tells them apart by view id.
 */
public class DFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DFragment target;

  /**
   * Each View field from here down keeps one clickable view, so unbind can remove its listener
   * after the fragment's own field is gone. Views bound without a click handler have no field
   * here.
   */
  private View tvStatusView;

  private View tvMyOrderView;

  private View tvMyOrder1View;

  private View tvMyOrder2View;

  private View tvMyOrder3View;

  private View tvMyOrder4View;

  private View tvWarehouseView;

  private View tvCommodityView;

  private View tvMyStoreView;

  private View tvWalletView;

  private View tvBeginnerView;

  private View tvInvoiceView;

  private View tvMyAddressView;

  private View tvAboutView;

  private View tvSetView;

  private View tvOutView;

  private View tvCutView;

  private View tvUesrInfoView;

  private View buyMyView;

  private View tvMOrderView;

  private View tvMOrder1View;

  private View tvMOrder2View;

  private View tvMOrder3View;

  private View tv_about1View;

  private View tv_xzhtmbView;

  private View tv_qawentiView;

  private View tv_buywalletView;

  private View tv_callphoneView;

  private View tvZhanghuView;

  private View contactServiceTvView;

  /**
   * Runs on the UI thread with source as the inflated root. Every lookup is required, and a
   * missing id or wrong type throws with a message naming the field and, for clickable ids, the
   * onClick method. A layout that drops an id therefore fails here rather than on first use.
   */
  @UiThread
  public DFragment_ViewBinding(final DFragment target, View source) {
    this.target = target;

    // A temporary reused for each clickable id before its view is copied into the matching field.
    View view;
    // iv takes no clicks, so a single typed lookup fills the fragment field and no View is kept
    // here.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // The description names both the field and onClick, so a failure message shows which binding
    // needed this id.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    // castView checks that the found view is a TextView. The untyped reference is what gets kept
    // for unbind.
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    // Each click passes through DebouncingOnClickListener, which ignores further clicks for a
    // short time after one is handled, and then goes to the fragment's one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the target passed to the constructor, not the field, so clearing
        // this.target does not cut it off; only removing the listener in unbind does.
        target.onClick(p0);
      }
    });
    // The same four steps repeat for every clickable id: find the view, cast it into the fragment
    // field, keep the view here, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_my_order, "field 'tvMyOrder' and method 'onClick'");
    target.tvMyOrder = Utils.castView(view, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_my_order1 to tv_my_order4 each get their own field, kept view and listener, but all of
    // them land in the same onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_my_order1, "field 'tvMyOrder1' and method 'onClick'");
    target.tvMyOrder1 = Utils.castView(view, R.id.tv_my_order1, "field 'tvMyOrder1'", TextView.class);
    tvMyOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order2, "field 'tvMyOrder2' and method 'onClick'");
    target.tvMyOrder2 = Utils.castView(view, R.id.tv_my_order2, "field 'tvMyOrder2'", TextView.class);
    tvMyOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order3, "field 'tvMyOrder3' and method 'onClick'");
    target.tvMyOrder3 = Utils.castView(view, R.id.tv_my_order3, "field 'tvMyOrder3'", TextView.class);
    tvMyOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order4, "field 'tvMyOrder4' and method 'onClick'");
    target.tvMyOrder4 = Utils.castView(view, R.id.tv_my_order4, "field 'tvMyOrder4'", TextView.class);
    tvMyOrder4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_warehouse follows the same pattern. Adding a clickable id means adding a View field, this
    // block and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.tv_warehouse, "field 'tvWarehouse' and method 'onClick'");
    target.tvWarehouse = Utils.castView(view, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    tvWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_commodity and tv_my_store are bound the same way. Each needs its own kept View, because
    // unbind removes listeners one view at a time.
    view = Utils.findRequiredView(source, R.id.tv_commodity, "field 'tvCommodity' and method 'onClick'");
    target.tvCommodity = Utils.castView(view, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    tvCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_store, "field 'tvMyStore' and method 'onClick'");
    target.tvMyStore = Utils.castView(view, R.id.tv_my_store, "field 'tvMyStore'", TextView.class);
    tvMyStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four my_notify views are display-only: bound as TextViews with no listener and no kept
    // View.
    target.myNotify1 = Utils.findRequiredViewAsType(source, R.id.my_notify1, "field 'myNotify1'", TextView.class);
    target.myNotify2 = Utils.findRequiredViewAsType(source, R.id.my_notify2, "field 'myNotify2'", TextView.class);
    target.myNotify3 = Utils.findRequiredViewAsType(source, R.id.my_notify3, "field 'myNotify3'", TextView.class);
    target.myNotify4 = Utils.findRequiredViewAsType(source, R.id.my_notify4, "field 'myNotify4'", TextView.class);
    // tv_wallet, tv_beginner, tv_invoice and tv_my_address that follow are all clickable and
    // forward to onClick.
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onClick'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    tvWalletView = view;
    // Every listener is a new anonymous object, and each holds only the final target parameter and
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beginner, "field 'tvBeginner' and method 'onClick'");
    target.tvBeginner = Utils.castView(view, R.id.tv_beginner, "field 'tvBeginner'", TextView.class);
    tvBeginnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onClick'");
    target.tvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    tvInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_address, "field 'tvMyAddress' and method 'onClick'");
    target.tvMyAddress = Utils.castView(view, R.id.tv_my_address, "field 'tvMyAddress'", TextView.class);
    tvMyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_about, tv_set, tv_out and tv_cut complete this run of clickable TextViews.
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cut, "field 'tvCut' and method 'onClick'");
    target.tvCut = Utils.castView(view, R.id.tv_cut, "field 'tvCut'", TextView.class);
    tvCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvName, the two my_notify fields, relativeLayout and ivHead are display-only. relativeLayout
    // and ivHead are cast to RelativeLayout and ImageView rather than TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.myNotify12 = Utils.findRequiredViewAsType(source, R.id.my_notify12, "field 'myNotify12'", TextView.class);
    target.myNotify13 = Utils.findRequiredViewAsType(source, R.id.my_notify13, "field 'myNotify13'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_uesr_info, "field 'tvUesrInfo' and method 'onClick'");
    target.tvUesrInfo = Utils.castView(view, R.id.tv_uesr_info, "field 'tvUesrInfo'", TextView.class);
    tvUesrInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linBuyer and linSeller are bound as LinearLayouts and take no clicks.
    target.linBuyer = Utils.findRequiredViewAsType(source, R.id.lin_buyer, "field 'linBuyer'", LinearLayout.class);
    target.linSeller = Utils.findRequiredViewAsType(source, R.id.lin_seller, "field 'linSeller'", LinearLayout.class);
    // buy_my is clickable and bound like the TextViews above; my_notify11 after it is
    // display-only.
    view = Utils.findRequiredView(source, R.id.buy_my, "field 'buyMy' and method 'onClick'");
    target.buyMy = Utils.castView(view, R.id.buy_my, "field 'buyMy'", TextView.class);
    buyMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myNotify11 = Utils.findRequiredViewAsType(source, R.id.my_notify11, "field 'myNotify11'", TextView.class);
    // tv_m_order and tv_m_order1 to tv_m_order3 form a second group of order entries, each
    // forwarding to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_m_order, "field 'tvMOrder' and method 'onClick'");
    target.tvMOrder = Utils.castView(view, R.id.tv_m_order, "field 'tvMOrder'", TextView.class);
    tvMOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_m_order1, "field 'tvMOrder1' and method 'onClick'");
    target.tvMOrder1 = Utils.castView(view, R.id.tv_m_order1, "field 'tvMOrder1'", TextView.class);
    tvMOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_m_order2, "field 'tvMOrder2' and method 'onClick'");
    target.tvMOrder2 = Utils.castView(view, R.id.tv_m_order2, "field 'tvMOrder2'", TextView.class);
    tvMOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_m_order3, "field 'tvMOrder3' and method 'onClick'");
    target.tvMOrder3 = Utils.castView(view, R.id.tv_m_order3, "field 'tvMOrder3'", TextView.class);
    tvMOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linMM and linMyM are plain LinearLayout bindings with no listener.
    target.linMM = Utils.findRequiredViewAsType(source, R.id.lin_m_m, "field 'linMM'", LinearLayout.class);
    target.linMyM = Utils.findRequiredViewAsType(source, R.id.lin_my_m, "field 'linMyM'", LinearLayout.class);
    // These fields keep underscores in their names, and the kept View fields follow them, for
    // example tv_about1View.
    view = Utils.findRequiredView(source, R.id.tv_about1, "field 'tv_about1' and method 'onClick'");
    target.tv_about1 = Utils.castView(view, R.id.tv_about1, "field 'tv_about1'", TextView.class);
    tv_about1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xzhtmb, "field 'tv_xzhtmb' and method 'onClick'");
    target.tv_xzhtmb = Utils.castView(view, R.id.tv_xzhtmb, "field 'tv_xzhtmb'", TextView.class);
    tv_xzhtmbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qawenti, "field 'tv_qawenti' and method 'onClick'");
    target.tv_qawenti = Utils.castView(view, R.id.tv_qawenti, "field 'tv_qawenti'", TextView.class);
    tv_qawentiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buywallet, "field 'tv_buywallet' and method 'onClick'");
    target.tv_buywallet = Utils.castView(view, R.id.tv_buywallet, "field 'tv_buywallet'", TextView.class);
    tv_buywalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_callphone, "field 'tv_callphone' and method 'onClick'");
    target.tv_callphone = Utils.castView(view, R.id.tv_callphone, "field 'tv_callphone'", TextView.class);
    tv_callphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_zhanghu and contact_service_tv are the last clickable bindings. unbind clears them last
    // as well, in the same order as here.
    view = Utils.findRequiredView(source, R.id.tv_zhanghu, "field 'tvZhanghu' and method 'onClick'");
    target.tvZhanghu = Utils.castView(view, R.id.tv_zhanghu, "field 'tvZhanghu'", TextView.class);
    tvZhanghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_service_tv, "field 'contactServiceTv' and method 'onClick'");
    target.contactServiceTv = Utils.castView(view, R.id.contact_service_tv, "field 'contactServiceTv'", TextView.class);
    contactServiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field set to null before clearing, so any later call
    // fails the check even if clearing stops partway.
    DFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound fragment field, clickable or not, is set to null, so the fragment holds no views
    // once its layout is gone.
    target.iv = null;
    target.tvStatus = null;
    target.tvMyOrder = null;
    target.tvMyOrder1 = null;
    target.tvMyOrder2 = null;
    target.tvMyOrder3 = null;
    target.tvMyOrder4 = null;
    target.tvWarehouse = null;
    target.tvCommodity = null;
    target.tvMyStore = null;
    target.myNotify1 = null;
    target.myNotify2 = null;
    target.myNotify3 = null;
    target.myNotify4 = null;
    target.tvWallet = null;
    target.tvBeginner = null;
    target.tvInvoice = null;
    target.tvMyAddress = null;
    target.tvAbout = null;
    target.tvSet = null;
    target.tvOut = null;
    target.tvCut = null;
    target.tvName = null;
    target.myNotify12 = null;
    target.myNotify13 = null;
    target.relativeLayout = null;
    target.ivHead = null;
    target.tvUesrInfo = null;
    target.linBuyer = null;
    target.linSeller = null;
    target.buyMy = null;
    target.myNotify11 = null;
    target.tvMOrder = null;
    target.tvMOrder1 = null;
    target.tvMOrder2 = null;
    target.tvMOrder3 = null;
    target.linMM = null;
    target.linMyM = null;
    target.tv_about1 = null;
    target.tv_xzhtmb = null;
    target.tv_qawenti = null;
    target.tv_buywallet = null;
    target.tv_callphone = null;
    target.tvZhanghu = null;
    target.contactServiceTv = null;

    // Each kept view was assigned in the constructor, so none is null here. Removing its listener
    // stops it from calling into the fragment, and the reference is then dropped.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    tvMyOrder1View.setOnClickListener(null);
    tvMyOrder1View = null;
    tvMyOrder2View.setOnClickListener(null);
    tvMyOrder2View = null;
    tvMyOrder3View.setOnClickListener(null);
    tvMyOrder3View = null;
    tvMyOrder4View.setOnClickListener(null);
    tvMyOrder4View = null;
    tvWarehouseView.setOnClickListener(null);
    tvWarehouseView = null;
    tvCommodityView.setOnClickListener(null);
    tvCommodityView = null;
    tvMyStoreView.setOnClickListener(null);
    tvMyStoreView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvBeginnerView.setOnClickListener(null);
    tvBeginnerView = null;
    tvInvoiceView.setOnClickListener(null);
    tvInvoiceView = null;
    tvMyAddressView.setOnClickListener(null);
    tvMyAddressView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
    tvCutView.setOnClickListener(null);
    tvCutView = null;
    tvUesrInfoView.setOnClickListener(null);
    tvUesrInfoView = null;
    buyMyView.setOnClickListener(null);
    buyMyView = null;
    tvMOrderView.setOnClickListener(null);
    tvMOrderView = null;
    tvMOrder1View.setOnClickListener(null);
    tvMOrder1View = null;
    tvMOrder2View.setOnClickListener(null);
    tvMOrder2View = null;
    tvMOrder3View.setOnClickListener(null);
    tvMOrder3View = null;
    tv_about1View.setOnClickListener(null);
    tv_about1View = null;
    tv_xzhtmbView.setOnClickListener(null);
    tv_xzhtmbView = null;
    tv_qawentiView.setOnClickListener(null);
    tv_qawentiView = null;
    tv_buywalletView.setOnClickListener(null);
    tv_buywalletView = null;
    tv_callphoneView.setOnClickListener(null);
    tv_callphoneView = null;
    tvZhanghuView.setOnClickListener(null);
    tvZhanghuView = null;
    contactServiceTvView.setOnClickListener(null);
    contactServiceTvView = null;
  }
}
