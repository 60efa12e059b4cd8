package com.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.message.MsgProxy;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

// The app starts from the manifest; these helpers start the game activity and play Unity's part.
@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTest {
    protected static BaseActivity startGame() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Waits until work from another thread is posted to the main thread, then runs it.
    protected static void awaitPosted() throws InterruptedException {
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        idle();
    }

    protected static JSONObject send(int msgId, String json) throws JSONException {
        JSONObject info = new JSONObject(MsgProxy.unityToNative(msgId, json));
        idle();
        return info;
    }

    // The data of each message that went to Unity under msgId.
    protected static List<JSONObject> toUnity(int msgId) throws JSONException {
        List<JSONObject> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            JSONObject message = new JSONObject(item.msg.substring(item.msg.indexOf(' ') + 1));
            if (message.getInt("msgId") == msgId) {
                sent.add(message.getJSONObject("data"));
            }
        }
        return sent;
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
