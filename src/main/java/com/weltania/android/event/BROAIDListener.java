/*
 * Receives the identifier found by WeltaNiaApi.getOAID, which is the device's ANDROID_ID setting.
 */
package com.weltania.android.event;

public interface BROAIDListener {
    void onFinished(String oaid);
}
