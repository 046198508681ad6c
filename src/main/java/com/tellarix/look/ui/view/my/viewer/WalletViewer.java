/*
 * Callback contract for a wallet view that pairs two bean results, a WalletBean and a BalanceBean,
 * with two string callbacks.
 */
package com.tellarix.look.ui.view.my.viewer;

import com.tellarix.look.base.BaseViewer;
import com.tellarix.look.ui.view.my.bean.BalanceBean;
import com.tellarix.look.ui.view.my.bean.WalletBean;

/**
 * Wallet callbacks; the WeChat and edit callbacks receive strings.
 */
public interface WalletViewer extends BaseViewer {
    /**
     * onWalletSuccess and onMxListSuccess each receive a whole bean, so implementations read its
     * fields rather than parsing a message.
     */
    void onWalletSuccess(WalletBean walletBean);
    void onMxListSuccess(BalanceBean balanceBean);
    void onWalletWecatSuccess(String msg);
    void onWalletEditSuccess(String msg);
}
