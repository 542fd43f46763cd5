/*
 * Launches the app under Robolectric as a launcher would. It resolves the package's launch intent
 * to an activity class and builds that activity, then polls for the next activity it starts and
 * builds that one too. Finally it prints MainActivity.ratecount.
 */
package de.zenvebex.simplefritzbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in Robolectric as Android's launcher does: mvn test -Dtest=AppStart */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // Allows up to 100 polls at 100 ms each, about ten seconds, for another activity to be
        // started.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        show(next);
        System.out.println("MainActivity.ratecount = " + MainActivity.ratecount);
    }

    private void show(Intent intent) throws Exception {
        // Resolving the intent yields the target activity's class name, so the test need not know
        // which class the launcher opens.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        System.out.println("Showing " + name);
    }
}
