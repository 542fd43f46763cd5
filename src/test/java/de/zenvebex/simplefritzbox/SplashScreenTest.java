/*
 * Checks under Robolectric that SplashScreen hands the stored ratecount preference to
 * MainActivity, starts MainActivity and finishes itself. It also checks that clearing its _active
 * flag makes it start the next activity quickly. Both tests wait on the shadow application's
 * record of started activities.
 */
package de.zenvebex.simplefritzbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls every 10 ms until an activity start is recorded or timeoutMs passes, and returns null
     * on timeout; each successful call consumes the intent it returns.
     */
    private Intent awaitStarted(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return next;
    }

    @Test
    public void handsStoredRatecountOverToMainActivity() throws Exception {
        // commit writes synchronously, so the value 7 is stored before the activity is created.
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("ratecount", 7).commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        Intent next = awaitStarted(3000);
        assertNotNull(next);
        assertEquals(7, MainActivity.ratecount);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void clearingActiveEndsTheWaitWithinATick() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The flag is cleared after setup, and the start must appear within 500 ms, well under the
        // 3000 ms allowed in the other test.
        splash._active = false;
        assertNotNull(awaitStarted(500));
    }
}
