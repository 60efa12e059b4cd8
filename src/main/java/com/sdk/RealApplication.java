/*
 * Runs the parent BRApplication startup first, logs it, and then passes this application object to
 * BaseApplication.Create so the base framework gets the same instance.
 */
package com.sdk;

import android.util.Log;

import com.base.BaseApplication;
import com.weltania.android.BRApplication;

public class RealApplication extends BRApplication {
	private static final String TAG = "qijie3_MainApplication";

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG,getClass().getSimpleName()+ ": onCreate = RealApplication");

		//------------------【融合版-开始】------------------
		BaseApplication.Create(this);
		//------------------【融合版-结束】------------------

	}
}
