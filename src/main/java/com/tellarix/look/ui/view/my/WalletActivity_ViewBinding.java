/*
 * Connects a WalletActivity to its inflated layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. For six of those views it also attaches a
 * debouncing click listener that forwards to target.onClick. It keeps the activity and those six
 * clickable views so that unbind can later clear the activity's fields and detach the listeners.
 * unbind may run only once per instance. The lookups need the activity's content view to exist
 * already.
 */
package com.tellarix.look.ui.view.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how unbind detects a second call.
   */
  private WalletActivity target;

  /**
   * Kept separately from the activity's fields because unbind still needs them to remove the
   * listeners after it has nulled those fields.
   */
  private View tvLeftView;
  private View tvXwecatView;
  private View tvGzhifView;
  private View tvTxView;
  private View tvCzView;
  private View tvMxView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window hierarchy
    // can be matched by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, and castView throws if the view is not a TextView. A layout mismatch therefore fails
    // here at bind time instead of later with a NullPointerException.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable. All six clickable views forward to the same onClick, which has to tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this class.
    target.yuee = Utils.findRequiredViewAsType(source, R.id.yuee, "field 'yuee'", TextView.class);
    target.tvPriver = Utils.findRequiredViewAsType(source, R.id.tv_priver, "field 'tvPriver'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    target.wecat = Utils.findRequiredViewAsType(source, R.id.wecat, "field 'wecat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xwecat, "field 'tvXwecat' and method 'onClick'");
    target.tvXwecat = Utils.castView(view, R.id.tv_xwecat, "field 'tvXwecat'", TextView.class);
    tvXwecatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhif = Utils.findRequiredViewAsType(source, R.id.zhif, "field 'zhif'", TextView.class);
    target.zhifu = Utils.findRequiredViewAsType(source, R.id.zhifu, "field 'zhifu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gzhif, "field 'tvGzhif' and method 'onClick'");
    target.tvGzhif = Utils.castView(view, R.id.tv_gzhif, "field 'tvGzhif'", TextView.class);
    tvGzhifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onClick'");
    target.tvTx = Utils.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
    tvTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz, "field 'tvCz' and method 'onClick'");
    target.tvCz = Utils.castView(view, R.id.tv_cz, "field 'tvCz'", TextView.class);
    tvCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mx, "field 'tvMx' and method 'onClick'");
    target.tvMx = Utils.castView(view, R.id.tv_mx, "field 'tvMx'", TextView.class);
    tvMxView = view;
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
    WalletActivity target = this.target;
    // A second unbind finds target already null and fails here instead of dereferencing views
    // released by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree.
    target.tvLeft = null;
    target.yuee = null;
    target.tvPriver = null;
    target.wechat = null;
    target.wecat = null;
    target.tvXwecat = null;
    target.zhif = null;
    target.zhifu = null;
    target.tvGzhif = null;
    target.rel = null;
    target.tvTx = null;
    target.tvCz = null;
    target.tvMx = null;

    // Removing each listener releases its captured reference to the activity. The saved View
    // fields are used because the activity's own fields were nulled just above.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvXwecatView.setOnClickListener(null);
    tvXwecatView = null;
    tvGzhifView.setOnClickListener(null);
    tvGzhifView = null;
    tvTxView.setOnClickListener(null);
    tvTxView = null;
    tvCzView.setOnClickListener(null);
    tvCzView = null;
    tvMxView.setOnClickListener(null);
    tvMxView = null;
  }
}
