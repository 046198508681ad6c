/*
 * Pulls resultStatus and result_code out of an Alipay authorisation result map; a null map, or a
 * map without result, leaves the missing values null.
 */
package com.tellarix.look.ui.view.my.bean;

import java.util.Map;

/**
 * The result map of an Alipay authorisation: resultStatus, and result, whose key="value"&...
 * pairs hold result_code.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Every &-separated pair is checked, so a later result_code pair overwrites an earlier
        // one.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                // For a pair result_code="200", the text after the prefix is "200" in quotes,
                // length 5, so removeBrackets cuts it to 200. The length check keeps a lone quote,
                // which both starts and ends with a quote, from reaching an invalid substring
                // range.
                if (removeBrackets && resultCode.length() > 1 && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
