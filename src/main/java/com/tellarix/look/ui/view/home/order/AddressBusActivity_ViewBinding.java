/*
 * Connects AddressBusActivity's annotated fields and click handlers to its views. Each required
 * view is looked up by id under a root view, cast to the declared type and stored in the target's
 * field. The three clickable views also get a debouncing listener that forwards to target.onClick.
 * Those three views are kept in fields of this class so that unbind can detach their listeners.
 * After unbind has cleared the target, a second call throws.
 */
package com.tellarix.look.ui.view.home.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.widget.NoScrollListView;

public class AddressBusActivity_ViewBinding implements Unbinder {
  private AddressBusActivity target;

  private View view7f090393;

  private View view7f090046;

  private View view7f09034b;

  @UiThread
  public AddressBusActivity_ViewBinding(AddressBusActivity target) {
    // Uses the activity's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBusActivity_ViewBinding(final AddressBusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Kept so unbind can later remove this listener.
    view7f090393 = view;
    // Debouncing keeps a quick double tap from running onClick twice in a row, for example calling
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.address_recycler, "field 'addressRecycler'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.address_add, "field 'addressAdd' and method 'onClick'");
    target.addressAdd = Utils.castView(view, R.id.address_add, "field 'addressAdd'", TextView.class);
    view7f090046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f09034b = view;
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
    AddressBusActivity target = this.target;
    // target doubles as the bound flag. Clearing it before anything else makes a repeated unbind
    // fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.addressRecycler = null;
    target.addressAdd = null;
    target.tvAdd = null;

    // Removing the listeners lets the views stop referring to the anonymous classes that hold the
    // activity.
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f090046.setOnClickListener(null);
    view7f090046 = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
  }
}
