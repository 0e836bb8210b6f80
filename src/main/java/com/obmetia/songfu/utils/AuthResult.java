/*
 * Reads an authorization result map. It copies the resultStatus and result entries, then splits
 * result into &-separated key=value pairs and keeps the values of result_code and user_id.
 */
package com.obmetia.songfu.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果（authV2 返回的 Map；其中 result 形如 "success=true&result_code=200&user_id=...&auth_code=..."）
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String userId;

    /**
     * @param removeBrackets 是否去掉值两边的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // With a null map, every getter returns null.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
        // Without a result string, resultCode and userId stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Pairs with any other key are ignored, and when a key appears twice the later value wins.
        for (String value : result.split("&")) {
            if (value.startsWith("result_code=")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            } else if (value.startsWith("user_id=")) {
                userId = getValue("user_id=", value, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        // For example "\"200\"" becomes "200"; a lone quote character is left as is because of the
        // length check.
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    /**
     * 结果码，"9000" 为调用成功
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 业务结果码，"200" 为授权成功
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getUserId() {
        return userId;
    }
}
