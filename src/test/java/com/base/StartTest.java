/*
 * Checks, under Robolectric, how the adapter starts. The default application must log the WeltaNia
 * channel line and leave a RealSDK named qijie3 as BaseSDK.Instance, with debug mode on and the
 * SDK names and game id set. com.base.RealApplication must start the same way. Starting the game
 * activity must show the protocol and init toasts and pass the device's Android ID to the OAID
 * listener.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.sdk.RealSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class StartTest extends AdapterTest {
    @Test
    public void appStartsWeltaNiaThenThePlugin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.sdk.RealApplication);
        assertTrue(logs("WeltaNia").contains("WELTANIA.CHANNEL: 乾游.达咖玩"));
        assertTrue(BaseSDK.Instance instanceof RealSDK);
        assertEquals("qijie3", BaseSDK.Instance.getName());
        // The whole list is compared, so the plugin must log exactly these two calls under its
        // name, with onCreate first, and any extra entry fails.
        assertEquals(Arrays.asList("onCreate", "onApplicationCreate"), logs("qijie3"));
        assertTrue(BaseSDK.Instance.debugMode);
        assertEquals("weltania", BaseApplication.Instance.getSDKName());
        assertEquals("qianyou", BaseApplication.Instance.getSubSDKName());
        assertEquals("1001", BaseApplication.Instance.getGameID());
    }

    /**
     * Config swaps in com.base.RealApplication as the app; this test repeats only the log and name
     * checks of the first test, not the type, debug and id checks.
     */
    @Test
    @Config(application = com.base.RealApplication.class)
    public void baseRealApplicationStartsTheSameWay() {
        assertTrue(logs("WeltaNia").contains("WELTANIA.CHANNEL: 乾游.达咖玩"));
        assertEquals("qijie3", BaseSDK.Instance.getName());
        assertEquals(Arrays.asList("onCreate", "onApplicationCreate"), logs("qijie3"));
    }

    @Test
    public void gameActivityAcceptsTheProtocolAndInitsQianYou() {
        // Must be set before startGame, which is what leads to the OAID listener being handed this
        // id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        startGame();
        assertTrue(ShadowToast.showedToast("同意协议"));
        assertTrue(ShadowToast.showedToast("初始化成功"));
        // The OAID listener logs what it is handed under its class's (empty) simple name.
        assertEquals(Arrays.asList("device-7"), logs(""));
    }
}
