/*
 * Checks MainActivity's window, its lock-screen switch and ScreenService under Robolectric,
 * through the shadow of the shared application. Switch clicks are observed as started and stopped
 * service intents, toasts and log lines. The service test builds ScreenService from the intent the
 * switch started and sends ACTION_SCREEN_OFF broadcasts to see whether MainActivity is launched
 * again.
 */
package com.welletro.lockscreencalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Its shadow records started services, stopped services and started activities as queues, and
     * each getNext call takes the next entry from one of them.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void startsOverTheLockScreenWithItsKeysAndAnEmptyDisplay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        assertEquals("=", ((TextView) activity.findViewById(R.id.result)).getText().toString());
        // Each flag is checked by masking its bit out of the window's flags.
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD) != 0);
    }

    @Test
    public void lockScreenSwitchStartsAndStopsScreenService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Switch lockScreenSwitch = activity.findViewById(R.id.lockScreenOnOff);

        lockScreenSwitch.performClick();
        assertEquals(ScreenService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());
        assertEquals("LockScreen Calculator Start", ShadowToast.getTextOfLatestToast());
        // Switching on also leads to an "Ad closed." line under tag ADtag, which the test looks
        // for among all logs of that tag.
        assertTrue(ShadowLog.getLogsForTag("ADtag").stream().anyMatch(log -> log.msg.equals("Ad closed.")));

        // The second click turns the switch off, which must stop the same service class.
        lockScreenSwitch.performClick();
        assertEquals(ScreenService.class.getName(), shadowOf(application).getNextStoppedService().getComponent().getClassName());
        assertEquals("LockScreen Calculator Stop", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockScreenSwitchIsKeptAfterTheActivityStops() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((Switch) controller.get().findViewById(R.id.lockScreenOnOff)).performClick();
        // Stopping the first activity and then building a new one shows the switch's on state is
        // kept outside the activity instance and restored on setup.
        controller.pause().stop();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.lockScreenOnOff)).isChecked());
    }

    @Test
    public void screenServiceShowsTheCalculatorEachTimeTheScreenGoesOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.lockScreenOnOff).performClick();
        // create() runs onCreate, which registers the screen-off receiver; the intent is the one
        // the switch click put in the started-service queue.
        ServiceController<ScreenService> service =
                Robolectric.buildService(ScreenService.class, shadowOf(application).getNextStartedService()).create();

        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // started activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // destroy() unregisters the receiver, so a later screen-off starts nothing and the
        // started-activity queue stays empty.
        service.destroy();
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
