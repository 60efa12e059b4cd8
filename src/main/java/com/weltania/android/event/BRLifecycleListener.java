package com.weltania.android.event;

import android.app.Application;
import android.content.res.Configuration;

// The activities' lifecycle and the application's configuration changes, as a channel hears them.
public interface BRLifecycleListener extends Application.ActivityLifecycleCallbacks {
    void onConfiguration(Configuration newConfig);
}
