// Stand-in for the QianYou channel SDK (a sign-in and billing service): its results listener.
package com.pgame.sdkall.listener;

public interface SDKListener {
    void onInit(int code);

    void onLogin(Object callbackInfo, int code);

    void onLogout(int code);

    void onExit(int code);

    void onPay(int code);
}
