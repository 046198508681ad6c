/*
 * Binds an Alipay account for the seed buyer through the wallet, then checks that the wallet shows
 * it. The first save, with only the account filled in, is refused with a toast asking for the real
 * name. The second, with the name, finishes the screen. No keep or restore wraps this test, so the
 * bound account stays in the server's data.
 */
package com.tellarix.look.ui.view.my.other.walle;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.ui.view.my.WalletActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void bindsTheAlipayAccountThatTheWalletThenShows() throws Exception {
        TestServer.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("type", "1");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        wallet.findViewById(R.id.tv_gzhif).performClick();
        // The withdraw screen is built from the intent the wallet's tap started, so it receives
        // whatever extras the wallet passed.
        WithdrawActivity alipay = Robolectric.buildActivity(WithdrawActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        ((EditText) alipay.findViewById(R.id.ed_account)).setText("wang@example.com");
        alipay.findViewById(R.id.tv_ok).performClick();
        TestServer.waitFor(() -> "请输入真实姓名".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) alipay.findViewById(R.id.ed_name)).setText("王买家");
        alipay.findViewById(R.id.tv_ok).performClick();
        TestServer.waitFor(alipay::isFinishing);

        // Reopening with the same intent reloads the wallet, which then shows the bound name in
        // zhifu.
        WalletActivity reopened = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        TestServer.waitFor(() -> "王买家".equals(((TextView) reopened.findViewById(R.id.zhifu)).getText().toString()));
    }
}
