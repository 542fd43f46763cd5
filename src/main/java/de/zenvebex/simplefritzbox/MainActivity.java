/*
 * An empty activity whose static ratecount field is read by tests.
 */
package de.zenvebex.simplefritzbox;

import android.app.Activity;

public class MainActivity extends Activity {
    public static int ratecount;
}
