/*
 * Checks the exact lines the QianYou manager logs while the game activity lives, gets a result and
 * is torn down. It also checks that a plain second activity's teardown adds nothing to them.
 */
package com.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class LifecycleTest extends AdapterTest {
    @Test
    public void gameActivityLifecycleAndResultsReachQianYouAndOtherActivitiesDoNot() {
        ActivityController<BaseActivity> game = Robolectric.buildActivity(BaseActivity.class).setup();
        idle();
        // The exact expected list below proves that this activity's pause, stop and destroy add no
        // QYManager lines.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        BaseActivity activity = game.get();
        // Called directly with request code 7. The -1 in the expected line is RESULT_OK.
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        other.pause().stop().destroy();
        game.pause().stop().destroy();

        assertEquals(Arrays.asList("onReStart " + activity, "onStart " + activity, "onResume " + activity,
                "init " + activity, "onActivityResult " + activity + " 7 -1", "onPause " + activity,
                "onStop " + activity, "sdkDestroy"), logs("QYManager"));
    }
}
