package com.base;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sdk.RealSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter's side of the game's application: reads the manifest's meta-data and creates the
 * plugins.
 */
public class BaseApplication {
    public static BaseApplication Instance = null;
    // The manifest's <meta-data>.
    public static Bundle MetaData = null;
    public final Application application;
    public final List<BasePlugin> plugins = new ArrayList<>();

    private BaseApplication(Application application) {
        this.application = application;
    }

    public static void Create(Application application) {
        Instance = new BaseApplication(application);
        try {
            MetaData = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        BasePlugin plugin = new RealSDK();
        Instance.plugins.add(plugin);
        plugin.onCreate();
        plugin.onApplicationCreate(Instance);
    }

    public String getSDKName() {
        return getMeta("SDK_NAME");
    }

    public String getSubSDKName() {
        return getMeta("SDK_SUB_NAME");
    }

    public String getGameID() {
        return getMeta("GAME_ID");
    }

    // A numeric value arrives as an Integer, so it is read as an Object.
    private static String getMeta(String key) {
        return String.valueOf(MetaData.get(key));
    }
}
