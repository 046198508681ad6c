/*
 * Wires ConfirmOrderActivity to its layout. The constructor assigns twenty-eight view fields in
 * one pass, and eleven of those views also get a tap listener that forwards to the activity's
 * single onClick, where the tapped view's id picks the action. The eleven clickable views are also
 * held here, because unbind must detach their listeners after the activity's own fields are
 * cleared. Besides a missing id, castView also throws when a view exists but is not of the field's
 * class. After unbind the object is spent, and calling unbind again throws.
 */
package com.tellarix.look.ui.view.home.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.tellarix.look.widget.NoScrollListView;

/**
 * Binds ConfirmOrderActivity's views and click handlers to their layout ids, in the form that
 * ButterKnife generates. Every view is required, so a missing id throws while binding.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks a binding that is already
     * released.
     */
    private ConfirmOrderActivity target;

    /**
     * One slot for each clickable view, filled as that view is bound; unbind uses the slots to
     * remove the listeners. A view that gains a click handler therefore needs a slot here and a
     * clearing step in unbind.
     */
    private View tvLeftView;
    private View tvUpayView;
    private View tvLineView;
    private View cartShoppMoularView;
    private View relAddresView;
    private View tvZfbView;
    private View tvWechatView;
    private View tv_yueView;
    private View linInvoiceView;
    private View kdView;
    private View ztView;

    /**
     * Uses the window's decor view as the lookup root, which holds the layout only after
     * setContentView, so call this after that.
     */
    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every view below is found by id under source; the final target parameter is what the
     * anonymous listeners capture.
     */
    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup, so its value is copied into the matching slot
        // before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // DebouncingOnClickListener ignores a click that comes before the previous accepted one
        // has been released on the main thread, so a fast double tap on a pay or submit view
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are found and cast in one step and are not kept, since they carry no
        // listener to remove.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
        target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", ScrollView.class);
        target.unNumber = Utils.findRequiredViewAsType(source, R.id.un_number, "field 'unNumber'", TextView.class);
        // listView is bound as the app's NoScrollListView, so a plain ListView under list_view
        // would fail the cast.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_upay, "field 'tvUpay' and method 'onClick'");
        target.tvUpay = Utils.castView(view, R.id.tv_upay, "field 'tvUpay'", TextView.class);
        tvUpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine' and method 'onClick'");
        target.tvLine = Utils.castView(view, R.id.tv_line, "field 'tvLine'", TextView.class);
        tvLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cartMoney = Utils.findRequiredViewAsType(source, R.id.cart_money, "field 'cartMoney'", TextView.class);
        target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", TextView.class);
        // cartShoppMoular is bound as a Button, unlike the TextView tap targets, so the view under
        // cart_shopp_moular must be a Button or a subclass of it.
        view = Utils.findRequiredView(source, R.id.cart_shopp_moular, "field 'cartShoppMoular' and method 'onClick'");
        target.cartShoppMoular = Utils.castView(view, R.id.cart_shopp_moular, "field 'cartShoppMoular'", Button.class);
        cartShoppMoularView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.addressEditName = Utils.findRequiredViewAsType(source, R.id.address_edit_name, "field 'addressEditName'", EditText.class);
        target.tvPaySlNamephone = Utils.findRequiredViewAsType(source, R.id.tv_pay_sl_namephone, "field 'tvPaySlNamephone'", TextView.class);
        target.tvPaySlAddress = Utils.findRequiredViewAsType(source, R.id.tv_pay_sl_address, "field 'tvPaySlAddress'", TextView.class);
        // relAddres is a RelativeLayout, so a tap anywhere in that layout reaches onClick with
        // rel_addres as the id.
        view = Utils.findRequiredView(source, R.id.rel_addres, "field 'relAddres' and method 'onClick'");
        target.relAddres = Utils.castView(view, R.id.rel_addres, "field 'relAddres'", RelativeLayout.class);
        relAddresView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvZfb, tvWechat and tv_yue all forward to the same onClick; telling them apart, and
        // keeping one of them chosen, is left to the activity.
        view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'tvZfb' and method 'onClick'");
        target.tvZfb = Utils.castView(view, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
        tvZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
        target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        tvWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description strings name the field tv_yue exactly as the activity declares it,
        // because they appear only in the exception message when binding fails.
        view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tv_yue' and method 'onClick'");
        target.tv_yue = Utils.castView(view, R.id.tv_yue, "field 'tv_yue'", TextView.class);
        tv_yueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        // linInvoice, bound as a LinearLayout, is the tap target, while tvInvoice, bound just
        // before it, has no listener of its own.
        view = Utils.findRequiredView(source, R.id.lin_invoice, "field 'linInvoice' and method 'onClick'");
        target.linInvoice = Utils.castView(view, R.id.lin_invoice, "field 'linInvoice'", LinearLayout.class);
        linInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // kd and zt are two more tap targets with the same routing; which one is active is decided
        // in the activity's onClick.
        view = Utils.findRequiredView(source, R.id.kd, "field 'kd' and method 'onClick'");
        target.kd = Utils.castView(view, R.id.kd, "field 'kd'", TextView.class);
        kdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zt, "field 'zt' and method 'onClick'");
        target.zt = Utils.castView(view, R.id.zt, "field 'zt'", TextView.class);
        ztView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the binding once; CallSuper requires a subclass that overrides this to call this
     * version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing the field first means a second call finds null and
        // throws before it touches any field.
        ConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all twenty-eight view fields, so the activity no longer points at its views;
        // activity code that uses them after unbind gets null.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlPageTitle = null;
        target.scollview = null;
        target.unNumber = null;
        target.listView = null;
        target.iv1 = null;
        target.tvUpay = null;
        target.iv2 = null;
        target.tv1 = null;
        target.tvLine = null;
        target.cartMoney = null;
        target.cartNum = null;
        target.cartShoppMoular = null;
        target.tvCheckAll = null;
        target.tvPrice = null;
        target.addressEditName = null;
        target.tvPaySlNamephone = null;
        target.tvPaySlAddress = null;
        target.relAddres = null;
        target.tvZfb = null;
        target.tvWechat = null;
        target.tv_yue = null;
        target.tvInvoice = null;
        target.linInvoice = null;
        target.kd = null;
        target.zt = null;

        // Removes each kept view's listener, which holds the activity, then drops the view; these
        // eleven pairs match the eleven slots filled in the constructor.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvUpayView.setOnClickListener(null);
        tvUpayView = null;
        tvLineView.setOnClickListener(null);
        tvLineView = null;
        cartShoppMoularView.setOnClickListener(null);
        cartShoppMoularView = null;
        relAddresView.setOnClickListener(null);
        relAddresView = null;
        tvZfbView.setOnClickListener(null);
        tvZfbView = null;
        tvWechatView.setOnClickListener(null);
        tvWechatView = null;
        tv_yueView.setOnClickListener(null);
        tv_yueView = null;
        linInvoiceView.setOnClickListener(null);
        linInvoiceView = null;
        kdView.setOnClickListener(null);
        kdView = null;
        ztView.setOnClickListener(null);
        ztView = null;
    }
}
