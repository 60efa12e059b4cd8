// Stand-in for the Unity engine's UnityPlayer, which this adapter cannot hold: it logs what it is
// sent, under the tag "UnityPlayer".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("UnityPlayer", gameObject + "." + methodName + " " + message);
    }
}
