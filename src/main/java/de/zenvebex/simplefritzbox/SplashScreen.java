/*
 * Shows a full-screen splash layout while a background thread waits about two seconds in 100 ms
 * sleeps. It then copies a saved counter into MainActivity's static field, closes this screen and
 * starts the next one through an intent action.
 */
package de.zenvebex.simplefritzbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreen extends Activity {
    protected boolean _active = true;
    protected int _splashTime = 2000; // 2 seconds
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The title and fullscreen window features are set before setContentView, because Android
        // rejects title feature requests made after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        
        // thread for displaying the SplashScreen
        Thread splashTread = new Thread() {
        	
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // The loop ends early once _active is false; otherwise 20 sleeps of 100 ms
                    // reach 2000.
                    while(_active && (waited < _splashTime)) {
                        sleep(100);
                        if(_active) {
                            waited += 100;
                        }
                    }
                } catch(UnsupportedOperationException e) {
                	//NICHT LÖSCHEN!
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                	// The finally block also runs after an interrupt, so the counter is still
                	// loaded (0 when unset) and navigation still happens.
                	MainActivity.ratecount = getSharedPreferences("MyPrefs",MODE_PRIVATE).getInt("ratecount",0);
                    finish();
                    startActivity(new Intent("de.zenvebex.simplefritzbox.splashscreen.MainActivity"));
                }
            }
        };
        splashTread.start();
    }
}
