/*
 * Adapts WeltaNiaChannel calls to QYManager. onInit registers one SDKListener, and the results of
 * init, login, logout, exit and pay come back through it rather than as return values: code 0 maps
 * to the super success call, and any other code maps to failure, or to cancel for exit. The role
 * and payment methods convert WeltaNia beans into QYManager's RoleInfos and QYPayInfo. The
 * constructor registers the object as a lifecycle listener. Most activity events are forwarded
 * only when they concern the channel's own activity.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.utils.BRJson;
import com.weltania.android.utils.BRLogger;
import com.weltania.android.utils.BRUtils;
import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;

import java.util.Arrays;

/**
 * Channel adapter that forwards WeltaNiaChannel calls to QYManager and turns QYManager callbacks into
 * the channel's success and failure calls. It also receives activity lifecycle events.
 */
public class QianYouChannel extends WeltaNiaChannel implements BRLifecycleListener {

    final static String TAG = "乾游.达咖玩";
    /**
     * Used as the SDK code in setSdkCode; TAG is only logged.
     */
    final static String FLAG = "brqianyou";

    @Override
    protected void setSdkCode(String code, String name) {
        // Both arguments are ignored, so the code is always "brqianyou" and the name
        // "brqianyou_sdk".
        super.setSdkCode(FLAG, FLAG + "_sdk");
    }

    public QianYouChannel() {
        // Registering in the constructor means lifecycle events are received from the moment the
        // channel exists.
        addOnLifecycleListener(this);
        BRLogger.d("WELTANIA.CHANNEL: %s", TAG);
    }

    @Override
    public void onProtocol() {
        // There is no protocol step, so the protocol phase is reported finished with true straight
        // away.
        super.onProtocolEnd(true);
    }

    @Override
    public void onInit(WeltaNiaState sdkState) {
        BRLogger.d("onInit...start...");
        SdkInitInfo sdkInitInfo = new SdkInitInfo();
        // The inherited activity field is the context given to QYManager.
        sdkInitInfo.setmCtx(activity);
        QYManager.getInstace().init(sdkInitInfo, new SDKListener() {
            @Override
            public void onInit(int code) {
                BRLogger.d("%d", code);
                // Any code other than 0 is passed through to onInitFailure unchanged.
                if (code == 0)
                    QianYouChannel.super.onInitSuccess();
                else
                    QianYouChannel.super.onInitFailure(code);
            }

            @Override
            public void onLogin(Object callbackInfo, int code) {
                BRLogger.d("%s %d", callbackInfo, code);
                // Only on success is callbackInfo cast to CallbackInfo for its userId; on failure
                // the raw object is passed on.
                if (code == 0)
                    QianYouChannel.super.onLoginSuccess(((CallbackInfo) callbackInfo).userId);
                else
                    QianYouChannel.super.onLoginFailure(callbackInfo);
            }

            @Override
            public void onLogout(int code) {
                BRLogger.d("%d", code);
                if (code == 0)
                    QianYouChannel.super.onLogoutSuccess();
                else
                    QianYouChannel.super.onLogoutFailure();
            }

            @Override
            public void onExit(int code) {
                BRLogger.d("%d", code);
                // A non-zero exit code is treated as the user cancelling, not as a failure.
                if (code == 0)
                    QianYouChannel.super.onExitSuccess();
                else
                    QianYouChannel.super.onExitCancel();
            }

            @Override
            public void onPay(int code) {
                BRLogger.d("%d", code);
                if (code == 0)
                    QianYouChannel.super.onPaymentSuccess();
                else
                    QianYouChannel.super.onPaymentFailure(code);
            }
        });
        BRLogger.d("onInit....end....");
    }

    @Override
    public void onLogin(boolean autoLogin) {
        BRLogger.d("onLogin...start...%s", String.valueOf(autoLogin));
        // autoLogin is only logged; both cases make the same login call.
        QYManager.getInstace().login();
        BRLogger.d("onLogin....end....");
    }

    @Override
    public void onUpRole(WeltaNiaState sdkState, WeltaNiaRole sdkRole) {
        BRLogger.d("onUpRole...start...%s", BRJson.toJson(sdkRole));
        RoleInfos roleInfo = new RoleInfos();
        // Mapping is create to 0 and online to 1, and any other event, including null, to 2.
        if (sdkRole.getRoleEvent() == WeltaNiaRole.Event.create)
            roleInfo.setInfoType(0);
        else if (sdkRole.getRoleEvent() == WeltaNiaRole.Event.online)
            roleInfo.setInfoType(1);
        else
            roleInfo.setInfoType(2);
        roleInfo.setRoleName(fmtNull(sdkRole.getRoleName()));
        roleInfo.setRoleId(fmtNull(sdkRole.getRoleId()));
        roleInfo.setRoleLevel(fmtNull(sdkRole.getRoleLevel()));
        roleInfo.setServerName(fmtNull(sdkRole.getServerName()));
        roleInfo.setServerId(fmtNull(sdkRole.getServerId()));
        roleInfo.setCreateRoleTime(fmtNull(sdkRole.getCreateTime()));
        // The time is the current epoch seconds as text, so 12345678 ms becomes "12345".
        roleInfo.setRoleUpLevelTime(System.currentTimeMillis() / 1000 + "");
        roleInfo.setPartyName(fmtNull(sdkRole.getPartyName()));
        roleInfo.setVip(fmtNull(sdkRole.getVipLevel()));
        roleInfo.setBalance(fmtNull(sdkRole.getBalance()));
        roleInfo.setFightPower(fmtNull(sdkRole.getRolePower()));
        QYManager.getInstace().sdkRoleInfo(roleInfo);
        BRLogger.d("onUpRole....end....");
    }

    @Override
    public void onPayment(WeltaNiaState sdkState, WeltaNiaPay sdkPay) {
        BRLogger.d("onPayment...start...%s", BRJson.toJson(sdkPay));
        // rate is 100 only when the PayUnit parameter, defaulting to "元", equals "元", and 1 for
        // any other unit.
        String unit = (String) getParams("PayUnit", "元");
        int rate = TextUtils.equals(unit, "元") ? 100 : 1;
        QYPayInfo payInfo = new QYPayInfo();
        // The order number fills the callback string, the CP order id and the extra string below.
        payInfo.setCallBackStr(sdkPay.getOrderNum());//回调参数
        payInfo.setCpOrderId(sdkPay.getOrderNum());//CP方游戏订单号
        payInfo.setRoleId(fmtNull(sdkPay.getRoleId()));//游戏内角色id
        payInfo.setRoleName(fmtNull(sdkPay.getRoleName()));//游戏内角色名
        payInfo.setProductId(fmtNull(sdkPay.getProductId()));//商品id
        // Integer division drops the remainder: if fmtInt gives 650 with rate 100, money is 6;
        // with rate 1 it is 650.
        payInfo.setMoney(BRUtils.fmtInt(sdkPay.getProductPrice()) / rate);//商品金额
        payInfo.setPayType(0);//支付方式
        payInfo.setMoreCharge(1);//可多次充值
        payInfo.setProductName(fmtNull(sdkPay.getProductName()));//商品名字
        payInfo.setRate(BRUtils.fmtInt(sdkPay.getExchangeRate()));//商品比例
        payInfo.setGameGold(fmtNull(sdkPay.getCurrencyName()));//游戏币名字
        // The currency name is used for both the game gold name and the currency unit.
        payInfo.setCurrency(fmtNull(sdkPay.getCurrencyName()));//币种单位
        payInfo.setExStr(fmtNull(sdkPay.getOrderNum()));//扩展参数
        QYManager.getInstace().pay(payInfo);// 调用支付方法
        BRLogger.d("onPayment....end....");
    }

    @Override
    public void onLogout(WeltaNiaState sdkState) {
        BRLogger.d("onLogout...start...");
        QYManager.getInstace().logout();
        BRLogger.d("onLogout....end....");
    }

    @Override
    public void onExit() {
        BRLogger.d("onExit...start...");
        QYManager.getInstace().sdkExit();
        BRLogger.d("onExit....end....");
    }

    @Override
    public void onFloating(boolean isShow) {
        // Only logged; the floating window is not shown or hidden here.
        BRLogger.d("onFloating...start...%s", String.valueOf(isShow));
    }

    @Override
    public void onActivityCreated(Activity act, Bundle savedInstanceState) {
        BRLogger.d("onActivityCreated...start...%s...%s", act, savedInstanceState);
        // Nothing is forwarded on creation even when the activity matches.
        if (act == activity && BRUtils.isNotEmpty(act)) {

        }
    }

    @Override
    public void onActivityStarted(Activity act) {
        BRLogger.d("onActivityStarted...start...%s", act);
        if (act == activity && BRUtils.isNotEmpty(act)) {
            // Every start of the channel activity sends onReStart and then onStart, including the
            // first start.
            QYManager.getInstace().onReStart(act);
            QYManager.getInstace().onStart(act);
        }
    }

    @Override
    public void onActivityResumed(Activity act) {
        BRLogger.d("onActivityResumed...start...%s", act);
        if (act == activity && BRUtils.isNotEmpty(act)) {
            QYManager.getInstace().onResume(act);
        }
    }

    @Override
    public void onActivityPaused(Activity act) {
        BRLogger.d("onActivityPaused...start...%s", act);
        if (act == activity && BRUtils.isNotEmpty(act)) {
            QYManager.getInstace().onPause(act);
        }
    }

    @Override
    public void onActivityStopped(Activity act) {
        BRLogger.d("onActivityStopped...start...%s", act);
        if (act == activity && BRUtils.isNotEmpty(act)) {
            QYManager.getInstace().onStop(act);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity act, Bundle outState) {
        // Only logged; no saved state is passed to QYManager.
        BRLogger.d("onActivitySaveInstanceState...start...%s...%s", act, outState);
    }

    @Override
    public void onActivityDestroyed(Activity act) {
        BRLogger.d("onActivityDestroyed...start...%s", act);
        if (act == activity && BRUtils.isNotEmpty(act)) {
            // Destroying the channel activity tears down the whole QYManager SDK, not just one
            // screen.
            QYManager.getInstace().sdkDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BRLogger.d("onRequestPermissionsResult...start...%d...%s...%s", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BRLogger.d("onActivityResult...start...%d...%d...%s", requestCode, resultCode, data);
        // Unlike the lifecycle methods, this forwards every result with the stored activity and
        // does not check which activity it came from.
        QYManager.getInstace().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onConfiguration(Configuration newConfig) {
        BRLogger.d("onConfiguration...start...%s", newConfig);
    }

}
