package com.base.message;

import com.base.BaseApplication;
import com.base.BasePlugin;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bridge to Unity: Unity calls unityToNative with its numbered messages, and results go back
 * through nativeToUnity.
 */
public class MsgProxy {
    private static final String UNITY_OBJECT = "SDKManager";
    private static final String UNITY_METHOD = "NativeToUnity";

    // Hands the message to the plugins until one handles it, and answers with what it put in info.
    public static String unityToNative(int msgId, String json) {
        JSONObject info = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject(json);
            for (BasePlugin plugin : BaseApplication.Instance.plugins) {
                if (plugin.onUnityMessage(msgId, jsonObject, info)) {
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    // Unity receives {"msgId":…,"data":{…}}.
    public static void nativeToUnity(int msgId, JSONObject json) {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, UNITY_METHOD, "{\"msgId\":" + msgId + ",\"data\":" + json + "}");
    }
}
