// Stand-in for the QianYou channel SDK, a sign-in and billing service that cannot be had here. It
// answers through the SDKListener that init was given: 0 for init, logout and exit, 0 with a user id
// it makes for login, and unpaid (1) for pay. A test may set the codes the next calls answer; init
// sets them back. It keeps the last role and order it was given, and logs every call under the tag
// "QYManager".
package com.pgame.sdkall;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;

public class QYManager {
    private static final QYManager instance = new QYManager();
    public int loginCode, logoutCode, exitCode, payCode;
    public RoleInfos roleInfo;
    public QYPayInfo payInfo;
    private SDKListener listener;
    private int users;

    public static QYManager getInstace() {
        return instance;
    }

    public void init(SdkInitInfo info, SDKListener listener) {
        log("init " + info.mCtx);
        this.listener = listener;
        loginCode = logoutCode = exitCode = 0;
        payCode = 1;
        listener.onInit(0);
    }

    public void login() {
        log("login");
        CallbackInfo user = new CallbackInfo();
        user.userId = "qy" + (++users);
        listener.onLogin(user, loginCode);
    }

    public void logout() {
        log("logout");
        listener.onLogout(logoutCode);
    }

    public void sdkExit() {
        log("sdkExit");
        listener.onExit(exitCode);
    }

    public void pay(QYPayInfo info) {
        log("pay " + info.cpOrderId);
        payInfo = info;
        listener.onPay(payCode);
    }

    public void sdkRoleInfo(RoleInfos info) {
        log("sdkRoleInfo " + info.infoType);
        roleInfo = info;
    }

    public void onReStart(Activity act) { log("onReStart " + act); }
    public void onStart(Activity act) { log("onStart " + act); }
    public void onResume(Activity act) { log("onResume " + act); }
    public void onPause(Activity act) { log("onPause " + act); }
    public void onStop(Activity act) { log("onStop " + act); }
    public void sdkDestroy() { log("sdkDestroy"); }

    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + act + " " + requestCode + " " + resultCode);
    }

    private static void log(String call) {
        Log.i("QYManager", call);
    }
}
