/*
 * Turns an object's declared fields into a JSON string by reflection.
 */
package com.weltania.android.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

public class BRJson {
    // The object's own fields as JSON, for the logs.
    public static String toJson(Object obj) {
        JSONObject json = new JSONObject();
        // Inherited fields are left out, but static ones are included. A null field value given to
        // put removes the key, so null fields are absent from the output.
        for (Field field : obj.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                json.put(field.getName(), field.get(obj));
            } catch (IllegalAccessException | JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }
}
