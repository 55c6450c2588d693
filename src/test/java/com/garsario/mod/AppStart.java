/*
 * Starts the app's launcher activity under Robolectric and prints what it shows. start asks the
 * package manager for this package's launch intent and loads the named class as an Activity. It
 * then drives that activity through setup and runs the main-looper work that is already due. print
 * then walks the decor view tree depth-first, printing each shown TextView's class and text.
 */
package com.garsario.mod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, not a test: Robolectric boots only from JUnit. `mvn -B test -Dtest=AppStart`
 * starts the manifest's launcher activity and prints its name and the text of each shown view.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity in the manifest matches the
        // launcher category, and the next line then throws a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // idle runs only tasks due at the current looper time, so posts delayed into the future
        // are still pending when the tree is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown also needs every ancestor to be visible, so text under a hidden container is
        // skipped, though the walk below still descends into it.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
