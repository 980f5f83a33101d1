package com.renvatra.fancy.net;

import com.renvatra.base.base.BaseApplication;
import com.renvatra.base.constant.BaseConstants;
import com.renvatra.base.util.IdsUtil;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.constant.ApiConstant;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Builds request URLs, query maps and form bodies. Every map and body carries the common
 * parameters: the login token ("sp_token", empty when logged out) and the device guid. A value the
 * caller gives under the same name wins, and a null value is left out.
 */
public class DataUtil {

    public static String getCompleteUrl(String path) {
        return ApiConstant.BASE_URL + path;
    }

    public static Map<String, String> getParamsMap(String path) {
        return getParamsMap(new HashMap<>(), path);
    }

    /**
     * path names the endpoint the parameters are for; no parameter depends on it today.
     */
    public static Map<String, String> getParamsMap(Map<String, String> params, String path) {
        Map<String, String> all = new HashMap<>();
        all.put(BaseConstants.TOKEN, SharedPreferenceUtil.getString(BaseApplication.mInstance, "sp_token", ""));
        all.put(BaseConstants.GUID, IdsUtil.getGuid());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Retrofit rejects a null query value and FormBody a null field, so those are left out.
            if (entry.getValue() != null) {
                all.put(entry.getKey(), entry.getValue());
            }
        }
        return all;
    }

    public static RequestBody getPOSTbody(String path) {
        return getPOSTbody(new HashMap<>(), path);
    }

    public static RequestBody getPOSTbody(Map<String, String> params, String path) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : getParamsMap(params, path).entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return body.build();
    }
}
