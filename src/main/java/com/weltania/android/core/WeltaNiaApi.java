package com.weltania.android.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BREventListener;
import com.weltania.android.event.BROAIDListener;
import com.weltania.android.platform.WeltaNiaChannel;

import java.util.function.BiConsumer;

/**
 * The game's entry to the WeltaNia layer: each call goes on to the channel, and the channel's
 * reports reach the event listener on the main thread.
 */
public class WeltaNiaApi {
    private static final WeltaNiaApi instance = new WeltaNiaApi();
    private Context context;
    private WeltaNiaChannel channel;
    private BREventListener eventListener;
    private WeltaNiaPay pay;

    public static WeltaNiaApi getInstance() {
        return instance;
    }

    public void setChannel(Context context, WeltaNiaChannel channel) {
        this.context = context;
        this.channel = channel;
    }

    public void setEventListener(BREventListener listener) {
        eventListener = listener;
    }

    // Posted, so a report made before setEventListener still reaches the listener.
    public void report(WeltaNiaState.Code code, BiConsumer<BREventListener, WeltaNiaState> call) {
        new Handler(Looper.getMainLooper()).post(() -> call.accept(eventListener, new WeltaNiaState(code)));
    }

    public void reportPay(WeltaNiaState.Code code) {
        WeltaNiaPay order = pay;
        report(code, (listener, state) -> listener.onPayFinished(state, order));
    }

    public void onProtocol() {
        channel.onProtocol();
    }

    public void onInit() {
        channel.onInit(new WeltaNiaState(WeltaNiaState.Code.success));
    }

    public void onLogin() {
        channel.onLogin(false);
    }

    // The channel's SDK gives no answer for a role, so the upload is reported done.
    public void onUpRole(WeltaNiaRole role) {
        WeltaNiaState state = new WeltaNiaState(WeltaNiaState.Code.success);
        channel.onUpRole(state, role);
        report(state.getCode(), (listener, finished) -> listener.onUpRoleFinished(finished, role));
    }

    public void onPay(WeltaNiaPay pay) {
        this.pay = pay;
        channel.onPayment(new WeltaNiaState(WeltaNiaState.Code.success), pay);
    }

    public void onLogout() {
        channel.onLogout(new WeltaNiaState(WeltaNiaState.Code.success));
    }

    public void onExit() {
        channel.onExit();
    }

    // No OAID service here: the device's own id stands for it.
    public void getOAID(BROAIDListener listener) {
        listener.onFinished(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        channel.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        channel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
