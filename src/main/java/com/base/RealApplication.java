/*
 * Application class that runs BRCApplication setup, then BaseApplication.Create with itself.
 */
package com.base;

import com.weltania.android.platform.BRCApplication;

public class RealApplication extends BRCApplication {
    public RealApplication() {
        super(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.Create(this);
    }
}
