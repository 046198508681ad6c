/*
 * Connects AddCommodityActivity's view fields to the views in its layout by id, and sends clicks
 * from nine of those views to the activity's single onClick method. Binding happens once, in the
 * constructor. Each required id is looked up and cast to the field's declared widget type. unbind
 * undoes this by nulling the activity's fields, removing the click listeners and clearing the
 * stored target. After that the object cannot be reused.
 */
package com.tellarix.look.ui.view.my.other;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.widget.NoScrollGridView;

public class AddCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is what tells a second
   * unbind call that the bindings are already gone.
   */
  private AddCommodityActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity field. unbind can then still
   * remove its listener after the activity's fields have been set to null.
   */
  private View tvLeftView;

  private View tvRightView;

  private View goodstypeView;

  private View originView;

  private View delView;

  private View upView;

  private View cycleStatusView;

  private View goodstypeedsView;

  private View productiontimeView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must therefore
   * already be set, or the first required lookup fails.
   */
  @UiThread
  public AddCommodityActivity_ViewBinding(AddCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view in the order shown. A missing id or a widget of the wrong class throws
   * IllegalStateException. The message carries the quoted description, so a layout change that
   * drops or retypes a view fails here, at bind time. target is final so that the anonymous
   * listeners can capture it.
   */
  @UiThread
  public AddCommodityActivity_ViewBinding(final AddCommodityActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps. The untyped View is kept for the listener, and the cast copy
    // goes into the activity's field.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener filters rapid repeat taps and then forwards to the shared onClick.
    // That method has to tell the nine sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field and no click handling use the one-step typed lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    // Both grids must be NoScrollGridView at these ids in the layout, or the cast check throws.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.send_gridview, "field 'gridView'", NoScrollGridView.class);
    target.sendGridviews = Utils.findRequiredViewAsType(source, R.id.send_gridviews, "field 'sendGridviews'", NoScrollGridView.class);
    target.brands = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brands'", EditText.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.name, "field 'names'", EditText.class);
    target.goodsspecification_et = Utils.findRequiredViewAsType(source, R.id.goodsspecification_et, "field 'goodsspecification_et'", EditText.class);
    target.goodsbrandNames = Utils.findRequiredViewAsType(source, R.id.goodsbrand_name, "field 'goodsbrandNames'", EditText.class);
    target.units = Utils.findRequiredViewAsType(source, R.id.unit, "field 'units'", TextView.class);
    target.weights = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weights'", EditText.class);
    target.moneys = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneys'", EditText.class);
    target.inventorys = Utils.findRequiredViewAsType(source, R.id.inventory, "field 'inventorys'", EditText.class);
    target.introductions = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introductions'", EditText.class);
    target.intros = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intros'", EditText.class);
    view = Utils.findRequiredView(source, R.id.goodstype, "field 'goodstype' and method 'onClick'");
    target.goodstype = Utils.castView(view, R.id.goodstype, "field 'goodstype'", TextView.class);
    goodstypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.origin, "field 'origin' and method 'onClick'");
    target.origin = Utils.castView(view, R.id.origin, "field 'origin'", TextView.class);
    originView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'onClick'");
    target.up = Utils.castView(view, R.id.up, "field 'up'", TextView.class);
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin is bound as a plain LinearLayout field and gets no listener.
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cycle_status, "field 'cycleStatus' and method 'onClick'");
    target.cycleStatus = Utils.castView(view, R.id.cycle_status, "field 'cycleStatus'", TextView.class);
    cycleStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodstypeeds, "field 'goodstypeeds' and method 'onClick'");
    target.goodstypeeds = Utils.castView(view, R.id.goodstypeeds, "field 'goodstypeeds'", TextView.class);
    goodstypeedsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.productiontime, "field 'productiontime' and method 'onClick'");
    target.productiontime = Utils.castView(view, R.id.productiontime, "field 'productiontime'", TextView.class);
    productiontimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining product attribute inputs are EditText fields with no listeners. They are read
    // and written only through the activity.
    target.packingWay = Utils.findRequiredViewAsType(source, R.id.packing_way, "field 'packingWay'", EditText.class);
    target.standard = Utils.findRequiredViewAsType(source, R.id.standard, "field 'standard'", EditText.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", EditText.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", EditText.class);
    target.weightway = Utils.findRequiredViewAsType(source, R.id.weightway, "field 'weightway'", EditText.class);
    target.qualitygrade = Utils.findRequiredViewAsType(source, R.id.qualitygrade, "field 'qualitygrade'", EditText.class);
  }

  /**
   * Can run only once. The target is cleared before anything else, so any later call throws
   * IllegalStateException instead of touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty view fields on the activity are nulled, so the activity no longer holds
    // references into its view tree.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.gridView = null;
    target.sendGridviews = null;
    target.brands = null;
    target.names = null;
    target.goodsspecification_et = null;
    target.goodsbrandNames = null;
    target.units = null;
    target.weights = null;
    target.moneys = null;
    target.inventorys = null;
    target.introductions = null;
    target.intros = null;
    target.goodstype = null;
    target.origin = null;
    target.del = null;
    target.up = null;
    target.lin = null;
    target.cycleStatus = null;
    target.goodstypeeds = null;
    target.productiontime = null;
    target.packingWay = null;
    target.standard = null;
    target.material = null;
    target.color = null;
    target.weightway = null;
    target.qualitygrade = null;

    // The listeners captured the activity. Removing them through the saved views drops each view's
    // reference back to it, and the saved views are then cleared too.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    goodstypeView.setOnClickListener(null);
    goodstypeView = null;
    originView.setOnClickListener(null);
    originView = null;
    delView.setOnClickListener(null);
    delView = null;
    upView.setOnClickListener(null);
    upView = null;
    cycleStatusView.setOnClickListener(null);
    cycleStatusView = null;
    goodstypeedsView.setOnClickListener(null);
    goodstypeedsView = null;
    productiontimeView.setOnClickListener(null);
    productiontimeView = null;
  }
}
