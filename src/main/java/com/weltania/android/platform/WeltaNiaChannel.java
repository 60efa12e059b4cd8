/*
 * Base for a channel SDK. A subclass implements the abstract operations and calls the protected
 * success and failure hooks, which post a WeltaNiaState to the game's listener through
 * WeltaNiaApi.report. BRApplication feeds every activity lifecycle event into onLifecycle.
 * onLifecycle fans the event out to the listeners a subclass registered and keeps the first
 * created activity. getParams reads through that activity, so an activity must have been created
 * first.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;
import com.weltania.android.core.WeltaNiaApi;
import com.weltania.android.event.BREventListener;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.utils.BRLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * A channel SDK behind WeltaNiaApi: the subclass drives the SDK, and its reports reach the game's
 * BREventListener.
 */
public abstract class WeltaNiaChannel {
    // The game's main activity: the first activity created.
    protected Activity activity;
    /**
     * Called in registration order. The list keeps duplicates, so a listener added twice is called
     * twice.
     */
    private final List<BRLifecycleListener> lifecycleListeners = new ArrayList<>();
    private String sdkCode;
    private String sdkName;

    public WeltaNiaChannel() {
        // Defaults the code to the subclass's simple name and the name to its full class name; a
        // subclass may replace both with setSdkCode. For QianYouChannel this gives QianYouChannel
        // and com.weltania.android.platform.QianYouChannel. The log line below always shows these
        // defaults, because it runs before the subclass constructor body.
        setSdkCode(getClass().getSimpleName(), getClass().getName());
        BRLogger.d("WELTANIA.SDK: %s %s", sdkCode, sdkName);
    }

    protected void setSdkCode(String code, String name) {
        sdkCode = code;
        sdkName = name;
    }

    protected void addOnLifecycleListener(BRLifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    // created is the activity just created, null for other calls; the first one becomes activity.
    public void onLifecycle(Activity created, Consumer<BRLifecycleListener> call) {
        // Only the first non-null created activity sticks; later creations and calls with null
        // leave it unchanged.
        if (activity == null) {
            activity = created;
        }
        for (BRLifecycleListener listener : lifecycleListeners) {
            call.accept(listener);
        }
    }

    // A channel parameter from the manifest's <meta-data>, def when absent.
    protected Object getParams(String key, Object def) {
        try {
            // Needs activity to be set, that is, an earlier onLifecycle call with a created
            // activity.
            Bundle meta = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A key that is present with a null value gives null, not def. A missing meta-data
            // bundle gives def.
            return meta != null && meta.containsKey(key) ? meta.get(key) : def;
        } catch (PackageManager.NameNotFoundException e) {
            return def;
        }
    }

    /**
     * Maps null to "" and passes any other string through unchanged.
     */
    protected String fmtNull(String str) {
        return str == null ? "" : str;
    }

    public abstract void onProtocol();

    public abstract void onInit(WeltaNiaState sdkState);

    public abstract void onLogin(boolean autoLogin);

    public abstract void onUpRole(WeltaNiaState sdkState, WeltaNiaRole sdkRole);

    public abstract void onPayment(WeltaNiaState sdkState, WeltaNiaPay sdkPay);

    public abstract void onLogout(WeltaNiaState sdkState);

    public abstract void onExit();

    public abstract void onFloating(boolean isShow);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    protected void onProtocolEnd(boolean agreed) {
        report(agreed ? WeltaNiaState.Code.success : WeltaNiaState.Code.failure, BREventListener::onProtocolEnd);
    }

    protected void onInitSuccess() {
        report(WeltaNiaState.Code.success, BREventListener::onInitFinished);
    }

    /**
     * The SDK's code is not kept: the listener only learns of the failure.
     */
    protected void onInitFailure(int code) {
        report(WeltaNiaState.Code.failure, BREventListener::onInitFinished);
    }

    // The channel's login gives a user id alone, which serves as the token too.
    protected void onLoginSuccess(String uid) {
        report(WeltaNiaState.Code.success, (listener, state) -> listener.onLoginFinished(state, new WeltaNiaUser(uid, uid)));
    }

    protected void onLoginFailure(Object info) {
        // A failed login reaches the listener with a null user, and info is not passed on.
        report(WeltaNiaState.Code.failure, (listener, state) -> listener.onLoginFinished(state, null));
    }

    protected void onLogoutSuccess() {
        report(WeltaNiaState.Code.success, BREventListener::onLogoutFinished);
    }

    protected void onLogoutFailure() {
        report(WeltaNiaState.Code.failure, BREventListener::onLogoutFinished);
    }

    protected void onExitSuccess() {
        report(WeltaNiaState.Code.success, BREventListener::onExitFinished);
    }

    protected void onExitCancel() {
        // An exit that is backed out of reports cancel, the only hook here that uses that code.
        report(WeltaNiaState.Code.cancel, BREventListener::onExitFinished);
    }

    protected void onPaymentSuccess() {
        // Goes through reportPay rather than report, so the listener also gets the order that
        // WeltaNiaApi.onPay stored last. Without an earlier onPay, that order is null.
        WeltaNiaApi.getInstance().reportPay(WeltaNiaState.Code.success);
    }

    protected void onPaymentFailure(int code) {
        WeltaNiaApi.getInstance().reportPay(WeltaNiaState.Code.failure);
    }

    private void report(WeltaNiaState.Code code, BiConsumer<BREventListener, WeltaNiaState> call) {
        WeltaNiaApi.getInstance().report(code, call);
    }
}
