/*
 * Binds MyBuyOrderFragment3's list_view and refresh_layout into its fields when the view is
 * created, and nulls them on unbind. The constructor runs before unbind, and each binding can be
 * unbound once.
 */
package com.tellarix.look.ui.view.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.my.other.util.MyListview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBuyOrderFragment3_ViewBinding implements Unbinder {
    private MyBuyOrderFragment3 target;

    @UiThread
    public MyBuyOrderFragment3_ViewBinding(MyBuyOrderFragment3 target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws here, with the field name in the
        // message.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListview.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBuyOrderFragment3 target = this.target;
        // The first unbind clears target, so any later call throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
    }
}
