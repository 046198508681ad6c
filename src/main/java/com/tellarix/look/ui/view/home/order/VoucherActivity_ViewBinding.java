/*
 * Connects VoucherActivity's annotated views and its click handler. The constructor finds each
 * required id under the source view and casts it into the activity's field. tv_left and
 * address_save also get a debouncing listener that forwards to VoucherActivity.onClick. unbind
 * nulls those fields, removes both listeners and may run only once.
 */
package com.tellarix.look.ui.view.home.order;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.widget.ScrollEditText;

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  private View tvLeftView;
  private View addressSaveView;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    // The decor view is the source, so the activity's layout must be set first; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an error built from the description text, so the layout must
    // hold all seven bound ids.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.send_gridview, "field 'gridView'", GridView.class);
    // sendScrollEdit is cast to ScrollEditText; onClick reads its text as the remark on submit.
    target.sendScrollEdit = Utils.findRequiredViewAsType(source, R.id.send_scroll_edit, "field 'sendScrollEdit'", ScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.address_save, "field 'addressSave' and method 'onClick'");
    target.addressSave = Utils.castView(view, R.id.address_save, "field 'addressSave'", TextView.class);
    addressSaveView = view;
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
    VoucherActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.gridView = null;
    target.sendScrollEdit = null;
    target.addressSave = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    addressSaveView.setOnClickListener(null);
    addressSaveView = null;
  }
}
