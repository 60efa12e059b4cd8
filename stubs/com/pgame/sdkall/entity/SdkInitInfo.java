// Stand-in for the QianYou channel SDK (a sign-in and billing service): what init is given.
package com.pgame.sdkall.entity;

import android.content.Context;

public class SdkInitInfo {
    public Context mCtx;

    public void setmCtx(Context ctx) { mCtx = ctx; }
}
