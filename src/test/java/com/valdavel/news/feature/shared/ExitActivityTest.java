/*
 * Checks the exit path in two steps. First, ExitActivity.launch must ask Android to start
 * ExitActivity with FLAG_ACTIVITY_CLEAR_TASK. Then that same intent, run through setup(), must
 * leave the activity finishing, and the current process must be recorded as killed once the
 * activity is destroyed.
 */
package com.valdavel.news.feature.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    @Test
    public void launchClearsTheTaskFinishesAndEndsTheProcess() {
        Application app = RuntimeEnvironment.getApplication();
        ExitActivity.launch(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, ExitActivity.class), started.getComponent());
        // The mask test passes whatever other flags launch sets alongside CLEAR_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class, started).setup();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        // ShadowProcess records the kill instead of ending the test JVM, so the pid of this
        // process can be checked afterwards.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
