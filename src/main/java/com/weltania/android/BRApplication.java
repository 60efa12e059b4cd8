/*
 * Sets up the WeltaNia layer with a QianYouChannel when the process starts. It also registers
 * itself for the lifecycle callbacks of every activity. Each callback and each configuration
 * change goes to channel.onLifecycle, which passes it to every lifecycle listener the channel
 * added. Only onActivityCreated offers its activity, so the first activity created becomes the
 * channel's main activity.
 */
package com.weltania.android;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import com.weltania.android.core.WeltaNiaApi;
import com.weltania.android.platform.QianYouChannel;
import com.weltania.android.platform.WeltaNiaChannel;

/**
 * Sets the WeltaNia layer up with this build's channel and hands the activities' lifecycle and
 * configuration changes to the channel's lifecycle listeners.
 */
public class BRApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private WeltaNiaChannel channel;

    @Override
    public void onCreate() {
        super.onCreate();
        channel = new QianYouChannel();
        WeltaNiaApi.getInstance().setChannel(this, channel);
        // Registering here means activities of every kind, not only the game's, reach the
        // channel's listeners.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change concerns no particular activity, so null leaves the channel's
        // main activity as it is.
        channel.onLifecycle(null, listener -> listener.onConfiguration(newConfig));
    }

    @Override
    public void onActivityCreated(Activity act, Bundle savedInstanceState) {
        // The one forward that offers an activity: if the channel has none yet, this one becomes
        // its main activity.
        channel.onLifecycle(act, listener -> listener.onActivityCreated(act, savedInstanceState));
    }

    @Override
    public void onActivityStarted(Activity act) {
        channel.onLifecycle(null, listener -> listener.onActivityStarted(act));
    }

    @Override
    public void onActivityResumed(Activity act) {
        channel.onLifecycle(null, listener -> listener.onActivityResumed(act));
    }

    @Override
    public void onActivityPaused(Activity act) {
        channel.onLifecycle(null, listener -> listener.onActivityPaused(act));
    }

    @Override
    public void onActivityStopped(Activity act) {
        channel.onLifecycle(null, listener -> listener.onActivityStopped(act));
    }

    @Override
    public void onActivitySaveInstanceState(Activity act, Bundle outState) {
        channel.onLifecycle(null, listener -> listener.onActivitySaveInstanceState(act, outState));
    }

    @Override
    public void onActivityDestroyed(Activity act) {
        channel.onLifecycle(null, listener -> listener.onActivityDestroyed(act));
    }
}
