/*
 * A BRApplication whose constructor takes a type and ignores it, so it behaves as its parent does.
 */
package com.weltania.android.platform;

import com.weltania.android.BRApplication;

public class BRCApplication extends BRApplication {
    public BRCApplication(int type) {
    }
}
