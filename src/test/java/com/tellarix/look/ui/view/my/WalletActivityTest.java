/*
 * Exercises the wallet screen for a buyer and a seller. Each wallet shows the users column for its
 * type, a buyer binds WeChat through the share SDK sign-in, and a seller withdraws to a bound
 * Alipay account. openWallet opens the screen for a type and blocks until the balance label
 * matches the server, so every assert after it sees loaded data. The withdraw test then follows
 * the money into the balance statement screen.
 */
package com.tellarix.look.ui.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellarix.look.R;
import com.tellarix.look.TestServer;
import com.tellarix.look.server.ShopServer;
import com.tellarix.look.ui.view.my.other.walle.BalanceActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.model.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * type picks the wallet, field names the users column that wallet shows and uid the row it is
     * read from. The expected string is read before the wait, so the wait ends only when the label
     * shows exactly that value.
     */
    private static WalletActivity openWallet(String type, String field, String uid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("type", type);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        String balance = server.find("users", "uid", uid).get(field).getAsString();
        TestServer.waitFor(() -> balance.equals(text(wallet, R.id.tv_priver)));
        return wallet;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsWechatThroughTheSignInAndShowsEachWalletsOwnBalanceAndAccounts() throws Exception {
        TestServer.signIn("13800000001");
        // Presetting the share SDK's authorized user lets the bind tap complete a sign-in as this
        // WeChat user without a real app.
        JShareInterface.setAuthorizedUser(new UserInfo("wx-openid-1", "微信王买家", "", 1));
        WalletActivity buyer = openWallet("1", "money", "1");
        // Only the buyer wallet, type 1, shows the recharge button; the seller wallet below hides
        // it.
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.tv_cz).getVisibility());
        buyer.findViewById(R.id.tv_xwecat).performClick();
        TestServer.waitFor(() -> "微信王买家".equals(text(buyer, R.id.wecat)));
        // Reopened, the wallet shows the binding the server kept.
        TestServer.waitFor(() -> "微信王买家".equals(text(openWallet("1", "money", "1"), R.id.wecat)));

        TestServer.signIn("13800000002");
        // The seller wallet, type 2, shows seller_money and an empty WeChat line, so the binding
        // made above belongs to the buyer only.
        WalletActivity seller = openWallet("2", "seller_money", "2");
        assertEquals(View.GONE, seller.findViewById(R.id.tv_cz).getVisibility());
        assertEquals("", text(seller, R.id.wecat));
    }

    @Test
    public void withdrawsToTheBoundAlipayRefusingNothingAndMoreThanTheBalance() throws Exception {
        TestServer.signIn("13800000002");
        // A bound Alipay account for user 2 and wallet type 2 is put straight into the server
        // table, giving the withdraw screen a target without going through binding.
        JsonObject account = new JsonObject();
        account.addProperty("uid", "2");
        account.addProperty("type", "2");
        account.addProperty("alipay_phone", "li@example.com");
        account.addProperty("alipay_name", "李卖家");
        server.table("wallet_accounts").add(account);
        WalletActivity wallet = openWallet("2", "seller_money", "2");
        // Parsing the label as BigDecimal keeps the over-balance amount and the expected new
        // balance exact.
        BigDecimal before = new BigDecimal(text(wallet, R.id.tv_priver));
        wallet.findViewById(R.id.tv_tx).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        WithdrawOneActivity withdraw = Robolectric.buildActivity(WithdrawOneActivity.class, next).setup().get();
        EditText amount = withdraw.findViewById(R.id.money_text);

        // With no amount typed, the tap is refused at once with a toast, so no wait is needed
        // before the assert.
        withdraw.findViewById(R.id.tv_ok).performClick();
        assertEquals("没有输入金额", ShadowToast.getTextOfLatestToast());
        // One more than the balance must be refused with the insufficient-balance toast.
        amount.setText(before.add(BigDecimal.ONE).toPlainString());
        TestServer.waitFor(() -> true);
        withdraw.findViewById(R.id.tv_ok).performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        amount.setText("100");
        // For 100 the fee shown is 0.600, that is 100 × 0.006 printed with three decimals.
        assertEquals("服务费: 0.600", text(withdraw, R.id.tv_fwf));
        TestServer.waitFor(() -> true);
        withdraw.findViewById(R.id.tv_ok).performClick();
        TestServer.waitFor(withdraw::isFinishing);
        assertEquals("提现完成", ShadowToast.getTextOfLatestToast());
        // Only the 100 comes off the balance in the expected value; the 0.600 fee is not
        // subtracted. The result is scaled to two places to match how the server prints
        // seller_money.
        assertEquals(before.subtract(new BigDecimal(100)).setScale(2).toPlainString(),
                server.find("users", "uid", "2").get("seller_money").getAsString());

        // The statement is opened for type 2, so it lists seller wallet entries, and this
        // withdrawal is expected as the newest row.
        Intent statement = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("title", "余额明细").putExtra("type", "2");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class, statement).setup().get();
        ListView list = balance.findViewById(R.id.lv_balance);
        TestServer.waitFor(() -> list.getCount() > 0);
        // The row is built directly from the adapter, so its text can be read without relying on
        // the list having laid out any children.
        View latest = list.getAdapter().getView(0, null, list);
        assertEquals("提现到支付宝", ((TextView) latest.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("-100.00", ((TextView) latest.findViewById(R.id.tv_money)).getText().toString());
    }
}
