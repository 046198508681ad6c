/*
 * Connects MyOrderInfoActivity's fields to the views of its layout and routes clicks on seven of
 * those views to the activity's single onClick method. The two-argument constructor looks up every
 * id under a source view and casts it to the field's type. For each clickable view it also keeps
 * the view in a field here and attaches a debouncing listener. The one-argument form uses the
 * window's decor view as that source, so it must run after the content view is set. unbind
 * reverses all of this once: it clears the activity's fields, then detaches and drops the seven
 * listeners.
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
import com.tellarix.look.widget.NoScrollListView;

/**
 * Binds MyOrderInfoActivity's views and click handlers to their layout ids, in the form that ButterKnife
 * generates. Every view is required, so a missing id throws while binding.
 */
public class MyOrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * This is the bound activity; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private MyOrderInfoActivity target;

    /**
     * The seven views that carry a click listener are kept here as well as in the activity, so
     * unbind can still reach them after it has nulled the activity's fields.
     */
    private View tvLeftView;
    private View addressSaveView;
    private View orderCopView;
    private View noOrderView;
    private View okOrderView;
    private View lin3View;
    private View invoiceorderinfoView;

    @UiThread
    public MyOrderInfoActivity_ViewBinding(MyOrderInfoActivity target) {
        // getDecorView makes the whole window the search root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderInfoActivity_ViewBinding(final MyOrderInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class; the quoted text only feeds that message.
        target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
        // Views with a handler are first found untyped, because one instance serves both the field
        // and the listener; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // DebouncingOnClickListener drops a further click that arrives before the first one's
        // re-enable has run on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, which is what lets one onClick in the
                // activity tell the seven views apart by id.
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
        target.relAddres = Utils.findRequiredViewAsType(source, R.id.rel_addres, "field 'relAddres'", RelativeLayout.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        // The view at this id must be a NoScrollListView, the class of the listView field; a view
        // of another class fails the cast and throws.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
        // lin3 is a LinearLayout that takes clicks like the text views; its field and its listener
        // both come from this one lookup.
        view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onClick'");
        target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
        lin3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.relWuliu = Utils.findRequiredViewAsType(source, R.id.rel_wuliu, "field 'relWuliu'", RelativeLayout.class);
        target.tvPaySlNamephone = Utils.findRequiredViewAsType(source, R.id.tv_pay_sl_namephone, "field 'tvPaySlNamephone'", TextView.class);
        target.tvPaySlAddress = Utils.findRequiredViewAsType(source, R.id.tv_pay_sl_address, "field 'tvPaySlAddress'", TextView.class);
        target.tvPaySlWuliu = Utils.findRequiredViewAsType(source, R.id.tv_pay_sl_wuliu, "field 'tvPaySlWuliu'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // noOrder, okOrder, addressSave, orderCop and invoiceorderinfo repeat this pattern. Adding
        // another clickable view takes a new View field, a listener here and a matching removal in
        // unbind.
        view = Utils.findRequiredView(source, R.id.no_order, "field 'noOrder' and method 'onClick'");
        target.noOrder = Utils.castView(view, R.id.no_order, "field 'noOrder'", TextView.class);
        noOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_order, "field 'okOrder' and method 'onClick'");
        target.okOrder = Utils.castView(view, R.id.ok_order, "field 'okOrder'", TextView.class);
        okOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_save, "field 'addressSave' and method 'onClick'");
        target.addressSave = Utils.castView(view, R.id.address_save, "field 'addressSave'", TextView.class);
        addressSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.myorderCd = Utils.findRequiredViewAsType(source, R.id.myorder_cd, "field 'myorderCd'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_cop, "field 'orderCop' and method 'onClick'");
        target.orderCop = Utils.castView(view, R.id.order_cop, "field 'orderCop'", TextView.class);
        orderCopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.goodsMoney = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'goodsMoney'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.cr = Utils.findRequiredViewAsType(source, R.id.cr, "field 'cr'", TextView.class);
        target.fahuotime = Utils.findRequiredViewAsType(source, R.id.fahuotime, "field 'fahuotime'", TextView.class);
        target.wanchengtime = Utils.findRequiredViewAsType(source, R.id.wanchengtime, "field 'wanchengtime'", TextView.class);
        target.invoiceorder = Utils.findRequiredViewAsType(source, R.id.invoiceorder, "field 'invoiceorder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invoiceorderinfo, "field 'invoiceorderinfo' and method 'onClick'");
        target.invoiceorderinfo = Utils.castView(view, R.id.invoiceorderinfo, "field 'invoiceorderinfo'", TextView.class);
        invoiceorderinfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Once binding reaches this point, every field cleared in unbind is non-null, since each
        // lookup above either succeeds or throws.
        target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The value is read into a local first, so the null check and all the clearing below act
        // on the same activity.
        MyOrderInfoActivity target = this.target;
        // Calling unbind a second time finds target already null and throws, so each binding may
        // be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the activity meets null rather than a view.
        target.rlPageTitle = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.relativeLayout = null;
        target.iv1 = null;
        target.lin1 = null;
        target.iv2 = null;
        target.lin2 = null;
        target.relAddres = null;
        target.shopName = null;
        target.listView = null;
        target.lin3 = null;
        target.relWuliu = null;
        target.tvPaySlNamephone = null;
        target.tvPaySlAddress = null;
        target.tvPaySlWuliu = null;
        target.image = null;
        target.tvName = null;
        target.time = null;
        target.noOrder = null;
        target.okOrder = null;
        target.addressSave = null;
        target.myorderCd = null;
        target.orderNum = null;
        target.orderCop = null;
        target.createtime = null;
        target.remark = null;
        target.goodsMoney = null;
        target.tvPrice = null;
        target.cr = null;
        target.fahuotime = null;
        target.wanchengtime = null;
        target.invoiceorder = null;
        target.invoiceorderinfo = null;
        target.payType = null;

        // Each anonymous listener captured the final target, so its view kept the activity
        // reachable; removing the listener before dropping the view breaks that link.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        addressSaveView.setOnClickListener(null);
        addressSaveView = null;
        orderCopView.setOnClickListener(null);
        orderCopView = null;
        noOrderView.setOnClickListener(null);
        noOrderView = null;
        okOrderView.setOnClickListener(null);
        okOrderView = null;
        lin3View.setOnClickListener(null);
        lin3View = null;
        invoiceorderinfoView.setOnClickListener(null);
        invoiceorderinfoView = null;
    }
}
