package com.base.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JsonUtil {
    // An answer of one value.
    public static void put(JSONObject info, String value) {
        putSingle(info, "value", value);
    }

    public static void putSingle(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Copies every key of from into to; with keepOld, keys that to already has keep their values.
    public static void copy(JSONObject from, JSONObject to, boolean keepOld) {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (keepOld && to.has(key)) {
                continue;
            }
            try {
                to.put(key, from.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
