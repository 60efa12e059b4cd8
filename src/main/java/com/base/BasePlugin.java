package com.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A plugin of the adapter: BaseApplication creates it, BaseActivity hands it the game activity's
 * lifecycle and MsgProxy hands it Unity's messages. Every hook does nothing until overridden.
 */
public abstract class BasePlugin {
    public void onCreate() {
    }

    public void onDestroy() {
    }

    public abstract String getName();

    // Returns true when the message was handled.
    public boolean onUnityMessage(int msgId, JSONObject json, JSONObject info) {
        return false;
    }

    public void onApplicationCreate(BaseApplication application) {
    }

    protected void onActivityCreate(BaseActivity baseActivity, Bundle savedInstanceState) {
    }

    protected void onActivityResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(BaseActivity baseActivity, int requestCode, String[] permissions, int[] grantResults) {
    }

    protected void onPause(BaseActivity baseActivity) {
    }

    protected void onStart(BaseActivity baseActivity) {
    }

    protected void onRestart(BaseActivity baseActivity) {
    }

    protected void onResume(BaseActivity baseActivity) {
    }

    protected void onStop(BaseActivity baseActivity) {
    }

    protected void onNewIntent(BaseActivity baseActivity, Intent intent) {
    }

    public void onConfigurationChanged(BaseActivity baseActivity, Configuration newConfig) {
    }
}
