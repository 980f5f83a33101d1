package com.umeng.socialize.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Part of the Umeng share SDK stand-in (see handler.UMSSOHandler): JSON helpers.
 */
public class SocializeUtils {
    /**
     * Each key of the JSON object with its value as text; empty when the text is no JSON object.
     */
    public static Map<String, String> jsonToMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            SLog.error(e);
        }
        return map;
    }
}
