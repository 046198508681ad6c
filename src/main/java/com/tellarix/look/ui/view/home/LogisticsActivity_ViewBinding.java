/*
 * Wires LogisticsActivity's views from its layout: each id is looked up in the source view and
 * cast to the field's type, and seven of the views also get a click listener that calls
 * target.onClick. unbind() undoes all of it once, nulling the screen's fields and removing those
 * listeners.
 */
package com.tellarix.look.ui.view.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind is caught.
   */
  private LogisticsActivity target;

  /**
   * The clickable views are kept here only so that unbind() can take their listeners off.
   */
  private View tvLeftView;

  private View loadingCityView;

  private View unloadCityView;

  private View tvCodeView;

  private View typeView;

  private View tvLoginView;

  private View tv_cartypeView;

  /**
   * Uses the window's decor view, so the whole content of the screen is searched.
   */
  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that holds these ids can serve as source, not only an activity's window.
   */
  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message; castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's frame has
    // ended, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click method are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    // All seven clickable views call the same target.onClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.loading_city, "field 'loadingCity' and method 'onClick'");
    target.loadingCity = Utils.castView(view, R.id.loading_city, "field 'loadingCity'", TextView.class);
    loadingCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unload_city, "field 'unloadCity' and method 'onClick'");
    target.unloadCity = Utils.castView(view, R.id.unload_city, "field 'unloadCity'", TextView.class);
    unloadCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // weight, code, name, goodsspecificationName, phone, unload_et and loading_et must be EditText
    // views; the others here are TextViews or the RelativeLayout title bar.
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onClick'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsspecificationName = Utils.findRequiredViewAsType(source, R.id.goodsspecification_name, "field 'goodsspecificationName'", EditText.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The name tv_cartype is used exactly as written, both in the message and for the field.
    view = Utils.findRequiredView(source, R.id.tv_cartype, "field 'tv_cartype' and method 'onClick'");
    target.tv_cartype = Utils.castView(view, R.id.tv_cartype, "field 'tv_cartype'", TextView.class);
    tv_cartypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unload_et = Utils.findRequiredViewAsType(source, R.id.unload_et, "field 'unload_et'", EditText.class);
    target.loading_et = Utils.findRequiredViewAsType(source, R.id.loading_et, "field 'loading_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second unbind() throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the screen's hold on the views; using one of these fields after
    // this gives a NullPointerException.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.loadingCity = null;
    target.unloadCity = null;
    target.weight = null;
    target.code = null;
    target.tvCode = null;
    target.name = null;
    target.type = null;
    target.goodsspecificationName = null;
    target.tvWeight = null;
    target.tvSpecification = null;
    target.tvLogin = null;
    target.phone = null;
    target.tv_cartype = null;
    target.unload_et = null;
    target.loading_et = null;

    // Taking the listeners off breaks their hold on the screen through target, and the saved views
    // are dropped after that.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    loadingCityView.setOnClickListener(null);
    loadingCityView = null;
    unloadCityView.setOnClickListener(null);
    unloadCityView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tv_cartypeView.setOnClickListener(null);
    tv_cartypeView = null;
  }
}
