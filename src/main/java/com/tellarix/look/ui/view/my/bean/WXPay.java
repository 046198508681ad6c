package com.tellarix.look.ui.view.my.bean;

/**
 * The WeChat payment parameters of a top-up answered by api/account/add_pay; nothing reads them.
 */
public class WXPay {
}
