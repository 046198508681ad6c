package com.tellarix.look.ui.view.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** Taps view; its tap listener takes the next tap once the main looper has run. */
    private static void click(LogisticsActivity activity, int view) {
        activity.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the picker of view and confirms its first choice. */
    private static void pickFirst(LogisticsActivity activity, int view) {
        click(activity, view);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(LogisticsActivity activity, int view, String text) {
        ((EditText) activity.findViewById(view)).setText(text);
    }

    @Test
    public void publishesADemandWithItsSmsCode() throws Exception {
        LogisticsActivity form = Robolectric.buildActivity(LogisticsActivity.class).setup().get();
        pickFirst(form, R.id.loading_city);
        type(form, R.id.loading_et, "长安区中山路1号");
        click(form, R.id.unload_city);
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) cities.getWindow().getDecorView().findViewWithTag("options1")).setValue(1);
        cities.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(form, R.id.unload_et, "仓库3号");
        pickFirst(form, R.id.tv_cartype);
        type(form, R.id.name, "华东钢铁贸易有限公司");
        TestServer.waitFor(() -> {
            pickFirst(form, R.id.type);
            return ((TextView) form.findViewById(R.id.type)).length() > 0;
        });
        type(form, R.id.goodsspecification_name, "HRB400");
        type(form, R.id.weight, "30");
        type(form, R.id.phone, "13800000001");
        click(form, R.id.tv_code);
        TestServer.waitFor(() -> server.find("codes", "phone", "13800000001") != null);
        type(form, R.id.code, "0000000");
        click(form, R.id.tv_login);
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(form, R.id.code, server.find("codes", "phone", "13800000001").get("code").getAsString());
        click(form, R.id.tv_login);
        TestServer.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject kept = server.find("entrusts", "phone", "13800000001");
        assertEquals("北京市北京市东城区", kept.get("loading_city").getAsString());
        assertEquals("天津市天津市和平区", kept.get("unload_city").getAsString());
        assertEquals("11", kept.get("goodstype_id").getAsString());
        assertEquals("1", kept.get("type").getAsString());
    }

    @Test
    public void aMissingFieldIsRefusedByTheForm() throws Exception {
        LogisticsActivity form = Robolectric.buildActivity(LogisticsActivity.class).setup().get();
        pickFirst(form, R.id.loading_city);
        click(form, R.id.tv_login);
        assertEquals("装货地详细地址必填", ShadowToast.getTextOfLatestToast());
    }
}
