/*
 * Connects a WithdrawOneActivity to its inflated views. The constructor finds each required view
 * by id and casts it into the activity's field. Five of them (tv_left, tv_ok, alltx, rel_zfb,
 * rel_wecat) also get a debouncing listener that calls target.onClick. Those five views are saved
 * here so unbind can detach the listeners after it has nulled the activity's fields. unbind works
 * once per instance. Every id must already be present in the window when the constructor runs.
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
import com.tellarix.look.widget.MoneyEditText;

public class WithdrawOneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard against unbinding twice.
   */
  private WithdrawOneActivity target;

  private View tvLeftView;
  private View tvOkView;
  private View alltxView;
  private View relZfbView;
  private View relWecatView;

  @UiThread
  public WithdrawOneActivity_ViewBinding(WithdrawOneActivity target) {
    // Searches the whole window from its decor view, so it must be constructed after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawOneActivity_ViewBinding(final WithdrawOneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException quoting this description, and castView throws if
    // the view is not of the requested class, so layout mismatches fail at bind time.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs. All
    // five listeners route to the one onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tvTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // moneyText is cast to the app's MoneyEditText, so the layout must use that class for
    // money_text.
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", MoneyEditText.class);
    view = Utils.findRequiredView(source, R.id.alltx, "field 'alltx' and method 'onClick'");
    target.alltx = Utils.castView(view, R.id.alltx, "field 'alltx'", TextView.class);
    alltxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_fwf = Utils.findRequiredViewAsType(source, R.id.tv_fwf, "field 'tv_fwf'", TextView.class);
    target.tv_fv = Utils.findRequiredViewAsType(source, R.id.tv_fv, "field 'tv_fv'", TextView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.ivWecat = Utils.findRequiredViewAsType(source, R.id.iv_wecat, "field 'ivWecat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_zfb, "field 'relZfb' and method 'onClick'");
    target.relZfb = Utils.castView(view, R.id.rel_zfb, "field 'relZfb'", RelativeLayout.class);
    relZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wecat, "field 'relWecat' and method 'onClick'");
    target.relWecat = Utils.castView(view, R.id.rel_wecat, "field 'relWecat'", RelativeLayout.class);
    relWecatView = view;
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
    WithdrawOneActivity target = this.target;
    // Throws on a second call instead of touching views already released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity holding no views.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.tvTimes = null;
    target.tvTx = null;
    target.tvOk = null;
    target.lin = null;
    target.price = null;
    target.moneyText = null;
    target.alltx = null;
    target.tv_fwf = null;
    target.tv_fv = null;
    target.ivZfb = null;
    target.ivWecat = null;
    target.relZfb = null;
    target.relWecat = null;

    // The listeners capture target, so detaching them lets the views stop referencing the
    // activity. The saved fields are needed here because the activity's own fields are already
    // null.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    alltxView.setOnClickListener(null);
    alltxView = null;
    relZfbView.setOnClickListener(null);
    relZfbView = null;
    relWecatView.setOnClickListener(null);
    relWecatView = null;
  }
}
