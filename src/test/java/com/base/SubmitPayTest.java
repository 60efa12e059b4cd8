/*
 * Sends submit (20060) and pay (20070) messages through the adapter and checks what reaches the
 * QianYou stub, which keeps the last role and order it was given. Pay also goes through a local
 * RechargeServer, whose answer arrives later, so those steps call awaitPosted before reading the
 * order.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import recharge.RechargeServer;

public class SubmitPayTest extends AdapterTest {
    /**
     * The stub is one shared instance, so its roleInfo and payInfo outlive each test; the test
     * nulls them before cases where nothing should arrive.
     */
    private final QYManager qianYou = QYManager.getInstace();

    @Before
    public void startGameActivity() {
        // Starting the game inits QianYou, and the stub's init sets payCode back to 1, so the
        // first pay in each test is reported unpaid.
        startGame();
    }

    @Test
    public void submitUploadsTheRoleForItsTypes() throws Exception {
        send(20060, "{'AppSubmitType':0,'AppUserID':'r1','AppUserName':'Lin','AppUserLevel':'9','AppServerID':'s1',"
                + "'AppServerName':'One','AppUserVIP':'2','AppRoleBalanceNum':'50','AppRolePartyName':'Tide','AppUserPower':'777'}");
        RoleInfos role = qianYou.roleInfo;
        // AppSubmitType 0 is passed on as infoType 1, and below, 1 as 0 and 2 as 2.
        assertEquals(1, role.infoType);
        assertEquals("r1|Lin|9|s1|One|2|50|Tide|777", String.join("|", role.roleId, role.roleName, role.roleLevel,
                role.serverId, role.serverName, role.vip, role.balance, role.partyName, role.fightPower));

        send(20060, "{'AppSubmitType':1}");
        assertEquals(0, qianYou.roleInfo.infoType);
        send(20060, "{'AppSubmitType':2,'AppUserLevel':'10'}");
        assertEquals(2, qianYou.roleInfo.infoType);
        assertEquals("10", qianYou.roleInfo.roleLevel);
        // Only AppUserLevel was sent, yet the name is still Lin: fields left out of a submit keep
        // their earlier values.
        assertEquals("Lin", qianYou.roleInfo.roleName);

        // Clearing the role lets the null check below prove that types 3, 4 and 9 upload nothing.
        qianYou.roleInfo = null;
        send(20060, "{'AppSubmitType':3}");
        send(20060, "{'AppSubmitType':4}");
        send(20060, "{'AppSubmitType':9}");
        assertNull(qianYou.roleInfo);
    }

    @Test
    public void payTakesTheServersOrderToQianYou() throws Exception {
        RechargeServer server = new RechargeServer();
        try {
            // Points pay at the local server, whose port is picked when it starts.
            BaseSDK.Instance.PayUrl = server.getUrl();
            String pay = "{'AppPayAmount':650,'AppPayRatio':10,'AppPayProductID':'gold65','AppPayOrderID':'cp7',"
                    + "'AppPayProductName':'65仙玉','SdkUserID':'qy1'}";
            send(20070, pay);
            // Waits until the server's answer has been handled before the order is read.
            awaitPosted();
            QYPayInfo order = qianYou.payInfo;
            // The id comes from the server: gameid 1001, cp_order cp7 and the server's first order
            // count, 1; the adapter copies it into callBackStr and exStr.
            assertEquals("1001-cp7-1", order.cpOrderId);
            assertEquals(order.cpOrderId, order.callBackStr);
            assertEquals(order.cpOrderId, order.exStr);
            // An AppPayAmount of 650 with AppPayRatio 10 is expected to reach QianYou as money 6
            // and rate 10.
            assertEquals(6, order.money);
            assertEquals(10, order.rate);
            assertEquals("gold65|65仙玉|仙玉", String.join("|", order.productId, order.productName, order.currency));
            assertTrue(ShadowToast.showedToast("支付失败"));

            // With payCode 0 the stub reports the next pay as paid.
            qianYou.payCode = 0;
            send(20070, pay);
            awaitPosted();
            assertTrue(ShadowToast.showedToast("支付成功"));

            qianYou.payInfo = null;
            // Without AppPayProductID no order reaches QianYou, even after the server has been
            // waited for.
            send(20070, "{'AppPayAmount':650,'AppPayRatio':10,'AppPayOrderID':'cp8','SdkUserID':'qy1'}");
            awaitPosted();
            assertNull(qianYou.payInfo);
            // Without AppPayRatio, payInfo is read at once, with no awaitPosted.
            send(20070, "{'AppPayAmount':650,'AppPayProductID':'gold65','AppPayOrderID':'cp9','SdkUserID':'qy1'}");
            assertNull(qianYou.payInfo);
        } finally {
            // Stopping in finally frees the server's port even when an assertion fails.
            server.stop();
        }
    }
}
