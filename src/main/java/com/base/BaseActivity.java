/*
 * Forwards each lifecycle callback and result of the game activity to every plugin that
 * BaseApplication created. Each override lets the framework run first, then calls the plugins in
 * list order. Each plugin gets this activity so it can drive it. onCreate also publishes the
 * activity as Instance. BaseApplication.Create must have run before the first callback, because
 * every forward reads BaseApplication.Instance.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.function.Consumer;

/**
 * The game's main activity: hands each lifecycle call to the plugins.
 */
public class BaseActivity extends Activity {
    /**
     * Set in onCreate to the most recently created BaseActivity, and null until one has been
     * created.
     */
    public static BaseActivity Instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before the plugins run, so a plugin's onActivityCreate can already reach the
        // activity through Instance.
        Instance = this;
        forPlugins(plugin -> plugin.onActivityCreate(this, savedInstanceState));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is the one forward that passes no activity: it goes to the plugin's general
        // onDestroy hook rather than to an activity hook.
        forPlugins(BasePlugin::onDestroy);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        forPlugins(plugin -> plugin.onActivityResult(this, requestCode, resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        forPlugins(plugin -> plugin.onRequestPermissionsResult(this, requestCode, permissions, grantResults));
    }

    @Override
    protected void onPause() {
        super.onPause();
        forPlugins(plugin -> plugin.onPause(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        forPlugins(plugin -> plugin.onStart(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        forPlugins(plugin -> plugin.onRestart(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        forPlugins(plugin -> plugin.onResume(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        forPlugins(plugin -> plugin.onStop(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        forPlugins(plugin -> plugin.onNewIntent(this, intent));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        forPlugins(plugin -> plugin.onConfigurationChanged(this, newConfig));
    }

    /**
     * Calls call on each plugin in the order BaseApplication added them. BaseApplication.Instance
     * is read with no null check, so Create must have run first.
     */
    private void forPlugins(Consumer<BasePlugin> call) {
        for (BasePlugin plugin : BaseApplication.Instance.plugins) {
            call.accept(plugin);
        }
    }
}
