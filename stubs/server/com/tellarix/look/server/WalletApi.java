/*
 * The wallet's routes of the shop's server stand-in: a user's two wallets ("1" the buyer's, balance
 * in the user's field money; "2" the seller's, field seller_money), their statements (balance_log,
 * written by ShopServer.changeBalance), the accounts each wallet withdraws to (wallet_accounts),
 * withdrawals (withdrawals) and top-ups (topups: each starts unpaid with status "0"; the payment
 * stand-ins answer unpaid, so none is paid and a top-up leaves the balance as it was).
 */
package com.tellarix.look.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import static com.tellarix.look.server.ShopServer.text;

final class WalletApi {
    private WalletApi() {
    }

    static void register(ShopServer s) {
        s.route("api/home/wallet", form -> wallet(s, s.user(form), walletType(form.get("type"))));
        s.route("api/home/wallet_balance", form -> {
            String uid = s.user(form).get("uid").getAsString();
            String type = walletType(form.get("type"));
            JsonArray list = new JsonArray();
            JsonArray log = s.table("balance_log");
            for (int i = log.size() - 1; i >= 0; i--) {
                JsonObject row = log.get(i).getAsJsonObject();
                if (uid.equals(text(row, "uid")) && type.equals(text(row, "type"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", text(row, "id"));
                    item.addProperty("title", text(row, "title"));
                    item.addProperty("money", text(row, "money"));
                    item.addProperty("createtime", text(row, "time"));
                    list.add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        s.route("api/login/topupmoney", form -> s.table("topup_amounts"));
        s.route("api/topup/user_top_up", form -> {
            JsonObject user = s.user(form);
            BigDecimal money = amount(form.get("money"), "请输入充值金额");
            String payType = payType(form.get("pay_type"));
            JsonObject topup = new JsonObject();
            topup.addProperty("id", s.nextId());
            topup.addProperty("uid", user.get("uid").getAsString());
            topup.addProperty("money", money.toPlainString());
            topup.addProperty("pay_type", payType);
            topup.addProperty("status", "0");
            topup.addProperty("time", ShopServer.now());
            s.table("topups").add(topup);
            if ("1".equals(payType)) {
                return alipay(topup);
            }
            JsonObject reply = new JsonObject();
            reply.add("pay_data", wechat(topup));
            reply.addProperty("money", text(topup, "money"));
            reply.addProperty("number", text(topup, "id"));
            return reply;
        });
        // Pays an unpaid top-up again (order_id), by Alipay (PayBean) or WeChat (its pay parameters).
        s.route("api/account/add_pay", form -> {
            String uid = form.getOrDefault("account_id", "");
            if (s.find("users", "uid", uid) == null) {
                throw new ShopServer.ApiException("请先登录");
            }
            JsonObject topup = s.find("topups", "id", form.getOrDefault("order_id", ""));
            if (topup == null || !uid.equals(text(topup, "uid"))) {
                throw new ShopServer.ApiException("充值订单不存在");
            }
            if (!"0".equals(text(topup, "status"))) {
                throw new ShopServer.ApiException("充值订单已支付");
            }
            topup.addProperty("pay_type", payType(form.get("pay_type")));
            return "1".equals(text(topup, "pay_type")) ? alipay(topup) : wechat(topup);
        });
        s.route("api/home/apply_withdrawal", form -> {
            JsonObject user = s.user(form);
            BigDecimal money = amount(form.get("money"), "请输入提现金额");
            String walletType = walletType(form.get("status"));
            String channel = form.getOrDefault("type", "");
            JsonObject account = account(s, user, walletType);
            String to;
            if ("1".equals(channel)) {
                to = text(account, "alipay_phone");
                if (to.isEmpty()) {
                    throw new ShopServer.ApiException("未绑定提现支付宝");
                }
            } else if ("2".equals(channel)) {
                to = text(account, "wx_openid");
                if (to.isEmpty()) {
                    throw new ShopServer.ApiException("未绑定提现微信");
                }
            } else {
                throw new ShopServer.ApiException("请选择提现方式");
            }
            s.changeBalance(user, walletType, money.negate(), "1".equals(channel) ? "提现到支付宝" : "提现到微信");
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId());
            row.addProperty("uid", user.get("uid").getAsString());
            row.addProperty("type", walletType);
            row.addProperty("channel", channel);
            row.addProperty("account", to);
            row.addProperty("money", money.toPlainString());
            // The fee rate is in percent; the fee comes off what the account receives.
            row.addProperty("fee", money.multiply(feeRate(s)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString());
            row.addProperty("status", "0");
            row.addProperty("time", ShopServer.now());
            s.table("withdrawals").add(row);
            return wallet(s, user, walletType);
        });
        // Binds the account a wallet (status) withdraws to: type "1" Alipay, "2" WeChat.
        s.route("api/home/bangding_name", form -> {
            JsonObject account = account(s, s.user(form), walletType(form.get("status")));
            String type = form.getOrDefault("type", "");
            if ("1".equals(type)) {
                String phone = form.getOrDefault("alipay_phone", "").trim();
                String name = form.getOrDefault("alipay_name", "").trim();
                if (phone.isEmpty()) {
                    throw new ShopServer.ApiException("请输入支付宝账号");
                }
                if (name.isEmpty()) {
                    throw new ShopServer.ApiException("请输入真实姓名");
                }
                account.addProperty("alipay_phone", phone);
                account.addProperty("alipay_name", name);
            } else if ("2".equals(type)) {
                bindWechat(account, form.get("wx_openid"), form.get("wx_name"));
            } else {
                throw new ShopServer.ApiException("请选择绑定方式");
            }
            return "绑定成功";
        });
        // Binds WeChat for the buyer's wallet of account_id.
        s.route("api/account/wx_tx", form -> {
            JsonObject user = s.find("users", "uid", form.getOrDefault("account_id", ""));
            if (user == null) {
                throw new ShopServer.ApiException("请先登录");
            }
            bindWechat(account(s, user, "1"), form.get("openid"), form.get("nickname"));
            return "绑定成功";
        });
    }

    private static JsonObject wallet(ShopServer s, JsonObject user, String type) {
        JsonObject account = account(s, user, type);
        JsonObject reply = new JsonObject();
        String field = "2".equals(type) ? "seller_money" : "money";
        reply.addProperty("money", user.has(field) ? user.get(field).getAsString() : "0.00");
        reply.addProperty("wx_name", text(account, "wx_name"));
        reply.addProperty("alipay_name", text(account, "alipay_name"));
        reply.addProperty("alipay_phone", text(account, "alipay_phone"));
        reply.addProperty("number", feeRate(s).toPlainString());
        return reply;
    }

    /** The withdrawal accounts of the user's wallet, made empty at first use. */
    private static JsonObject account(ShopServer s, JsonObject user, String type) {
        String uid = user.get("uid").getAsString();
        for (JsonElement row : s.table("wallet_accounts")) {
            JsonObject account = row.getAsJsonObject();
            if (uid.equals(text(account, "uid")) && type.equals(text(account, "type"))) {
                return account;
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("uid", uid);
        account.addProperty("type", type);
        s.table("wallet_accounts").add(account);
        return account;
    }

    private static void bindWechat(JsonObject account, String openid, String name) throws ShopServer.ApiException {
        if (openid == null || openid.trim().isEmpty()) {
            throw new ShopServer.ApiException("微信授权失败");
        }
        account.addProperty("wx_openid", openid.trim());
        account.addProperty("wx_name", name == null ? "" : name.trim());
    }

    private static String walletType(String type) {
        return "2".equals(type) ? "2" : "1";
    }

    private static String payType(String payType) throws ShopServer.ApiException {
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw new ShopServer.ApiException("请选择支付方式");
        }
        return payType;
    }

    /** A positive amount of money, to the cent; anything else is refused with message. */
    private static BigDecimal amount(String text, String message) throws ShopServer.ApiException {
        try {
            BigDecimal money = new BigDecimal(text == null ? "" : text.trim());
            if (money.signum() > 0 && money.scale() <= 2) {
                return money.setScale(2, RoundingMode.UNNECESSARY);
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ShopServer.ApiException(message);
    }

    private static BigDecimal feeRate(ShopServer s) {
        return new BigDecimal(s.db.get("withdrawal_fee_rate").getAsString());
    }

    /** The Alipay order string of a top-up (PayBean: money, pay_data). */
    private static JsonObject alipay(JsonObject topup) {
        JsonObject reply = new JsonObject();
        reply.addProperty("money", text(topup, "money"));
        reply.addProperty("pay_data", "out_trade_no=" + text(topup, "id") + "&total_amount=" + text(topup, "money") + "&subject=余额充值");
        return reply;
    }

    /** The WeChat pay parameters of a top-up, signed as WeChat's are (MD5 of the sorted fields). */
    private static JsonObject wechat(JsonObject topup) {
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", "YOUR_WECHAT_APP_ID");
        fields.put("partnerid", "YOUR_WECHAT_PARTNER_ID");
        // In WeChat Pay the prepay id comes back from WeChat's unified order; this one is built
        // from the top-up id instead, so WeChat does not accept these parameters for payment.
        fields.put("prepayid", "topup" + text(topup, "id"));
        fields.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
            data.addProperty(field.getKey(), field.getValue());
        }
        data.addProperty("sign", md5(signed.append("key=YOUR_WECHAT_API_KEY").toString()));
        return data;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
