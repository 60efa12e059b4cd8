/*
 * The callbacks the game implements to learn how each channel operation ended. WeltaNiaApi.report
 * delivers them on the main thread, and the state's code tells success, cancel or failure.
 */
package com.weltania.android.event;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;

// The game's side of the channel's reports.
public interface BREventListener {
    void onProtocolEnd(WeltaNiaState code);

    void onInitFinished(WeltaNiaState code);

    /**
     * user is null when the login failed.
     */
    void onLoginFinished(WeltaNiaState code, WeltaNiaUser user);

    void onPayFinished(WeltaNiaState code, WeltaNiaPay order);

    void onUpRoleFinished(WeltaNiaState code, WeltaNiaRole role);

    void onLogoutFinished(WeltaNiaState code);

    void onExitFinished(WeltaNiaState code);
}
