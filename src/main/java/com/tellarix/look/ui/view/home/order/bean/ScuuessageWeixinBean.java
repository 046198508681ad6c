/*
 * Pairs the order's money and number with a nested PayDataBean. The nested bean holds the
 * parameters WeChat's PayReq needs. All fields have getters only, so the values stay as received.
 */
package com.tellarix.look.ui.view.home.order.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat payment to make: the signed parameters that go into the WeChat SDK's PayReq, and the
 * order's money and number.
 */
public class ScuuessageWeixinBean {
    private PayDataBean pay_data;
    private String money;
    private String number;

    public PayDataBean getPay_data() {
        return pay_data;
    }

    public String getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public static class PayDataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a string, exactly as received.
         */
        private String timestamp;
        /**
         * "package" is a Java keyword and cannot be a field name, so Gson maps the JSON key
         * "package" onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
