/*
 * Plays Unity's part: each test sends numbered messages through MsgProxy to a freshly started game
 * activity. It then checks the answers, the messages sent back to Unity and the toasts shown.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.pgame.sdkall.QYManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MessagesTest extends AdapterTest {
    @Before
    public void startGameActivity() {
        startGame();
    }

    @Test
    public void channelName() throws Exception {
        assertEquals("qijie3", send(20080, "{}").getString("value"));
    }

    @Test
    public void loginSendsTheUserToUnityAndAfterLoginAnswersIt() throws Exception {
        send(20010, "{}");
        assertTrue(ShadowToast.showedToast("登录成功"));
        // The first message sent under 20090 carries the user. Its SdkUserPlatLoginJson is
        // Base64-encoded JSON whose token must equal SdkAccessToken.
        JSONObject user = toUnity(20090).get(0);
        String token = user.getString("SdkAccessToken");
        assertFalse(user.getString("SdkUserID").isEmpty());
        String platLogin = user.getString("SdkUserPlatLoginJson");
        // No line breaks means the Base64 was encoded without wrapping.
        assertFalse(platLogin.contains("\n"));
        JSONObject plat = new JSONObject(new String(Base64.decode(platLogin, Base64.DEFAULT)));
        assertEquals("weltania", plat.getString("type"));
        assertEquals("qianyou", plat.getString("sdksub"));
        assertEquals(token, plat.getString("token"));

        // Sent after the login, this message is answered with the same user id and token.
        JSONObject after = send(20020, "{}");
        assertEquals(user.getString("SdkUserID"), after.getString("SdkUserID"));
        assertEquals(token, after.getString("SdkAccessToken"));
    }

    @Test
    public void logoutAndSwitchTellUnityAndOpenLoginAgain() throws Exception {
        send(20030, "{}");
        send(20040, "{}");
        assertTrue(ShadowToast.showedToast("退出登录成功"));
        // Each of the two messages makes one send under 20120, the second with empty data. 20090
        // also goes out twice.
        assertEquals(2, toUnity(20120).size());
        assertEquals(0, toUnity(20120).get(1).length());
        assertEquals(2, toUnity(20090).size());
    }

    @Test
    public void exit() throws Exception {
        send(20110, "{}");
        assertTrue(ShadowToast.showedToast("退出成功"));
    }

    @Test
    public void acknowledgedIdsSendNothingAndUnknownOnesAreNotHandled() throws Exception {
        for (int msgId : new int[]{20050, 20131, 20061}) {
            assertEquals(0, send(msgId, "{}").length());
            // These ids count as handled, yet their answer is empty and nothing at all goes to
            // Unity.
            assertTrue(BaseSDK.Instance.onUnityMessage(msgId, new JSONObject(), new JSONObject()));
        }
        assertFalse(BaseSDK.Instance.onUnityMessage(20000, new JSONObject(), new JSONObject()));
        assertTrue(logs("UnityPlayer").isEmpty());
    }

    @Test
    public void failuresOfLoginLogoutAndExit() throws Exception {
        QYManager qianYou = QYManager.getInstace();
        // With these codes set to 7, each of the three calls takes its failure path, as the toasts
        // below show, and nothing reaches Unity.
        qianYou.loginCode = 7;
        qianYou.logoutCode = 7;
        qianYou.exitCode = 7;
        send(20010, "{}");
        send(20030, "{}");
        send(20110, "{}");
        assertTrue(ShadowToast.showedToast("登录失败"));
        assertTrue(ShadowToast.showedToast("退出登录失败"));
        assertTrue(ShadowToast.showedToast("退出取消"));
        assertTrue(logs("UnityPlayer").isEmpty());
    }
}
