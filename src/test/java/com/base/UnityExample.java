package com.base;

import com.base.message.MsgProxy;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import recharge.RechargeServer;

/**
 * The example that plays Unity's part; not a test, and left out of the plain test run. It starts the
 * app and the game activity, sends a few messages through MsgProxy and prints the answers and, with
 * the rest of the log, what goes to Unity (tag UnityPlayer).
 */
public class UnityExample extends AdapterTest {
    @Test
    public void playUnity() throws Exception {
        ShadowLog.stream = System.out;
        startGame();
        RechargeServer server = new RechargeServer();
        BaseSDK.Instance.PayUrl = server.getUrl();
        String[][] messages = {
                {"20080", "{}"},
                {"20010", "{}"},
                {"20020", "{}"},
                {"20060", "{\"AppSubmitType\":0,\"AppUserID\":\"r1\",\"AppUserName\":\"Lin\",\"AppUserLevel\":\"9\",\"AppServerID\":\"s1\",\"AppUserCreateTime\":\"1700000000\"}"},
                {"20070", "{\"AppPayAmount\":600,\"AppPayRatio\":10,\"AppPayProductID\":\"gold60\",\"AppPayOrderID\":\"cp1\",\"SdkUserID\":\"qy1\"}"},
                {"20110", "{}"},
        };
        for (String[] message : messages) {
            System.out.println(">>> Unity sends " + message[0] + " " + message[1]);
            System.out.println("<<< answer " + MsgProxy.unityToNative(Integer.parseInt(message[0]), message[1]));
            if (message[0].equals("20070")) {
                awaitPosted(); // the recharge server's answer
            } else {
                idle();
            }
        }
        server.stop();
    }
}
