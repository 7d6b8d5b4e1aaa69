/*
 * Finds the app's launcher activity through the package manager, drives it through its lifecycle
 * under Robolectric and drains the main looper, with the ad load callbacks logged as they arrive.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.alnedex.advert.wrap.AdvertManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: launches the manifest's launcher activity as Android would, with
 * the log printed to standard output. Not a test of its own (surefire runs it only by name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Returns the launched activity. Throws ClassNotFoundException when the manifest names a class
     * missing from the classpath.
     */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible in order. The launch intent
        // is passed along, so the activity reads the same extras a real launch would give it.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs the main-looper tasks that setup posted and that are already due.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        // This is set before anything logs, so every later Log call also reaches standard output.
        ShadowLog.stream = System.out;
        // The callback is installed before the launch, so any ad load that finishes during it is
        // logged.
        AdvertManager.setLoadCallBack(new AdvertManager.LoadCallBack() {
            @Override
            public void onRewardVideoLoad() {
                Log.i("AppLauncher", "reward video loaded");
            }

            @Override
            public void onTableVideoLoad() {
                Log.i("AppLauncher", "table video loaded");
            }

            @Override
            public void onFullVideoLoad() {
                Log.i("AppLauncher", "full video loaded");
            }
        });
        Log.i("AppLauncher", "started " + launch().getLocalClassName());
    }
}
