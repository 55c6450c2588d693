/*
 * Base class for the screen tests, run under Robolectric. Each test starts from a launched Splashh
 * and ends by clearing FileProvider's static path cache. The static helpers launch screens through
 * setup and advance the paused main looper. They also switch the network, tap views and capture
 * the toast, read the step preferences, and register outside handlers. Two more assert a move
 * between screens and the step dialog's sequence. The tap and dialog helpers read the latest toast
 * and dialog that ShadowToast and ShadowDialog record.
 */
package com.garsario.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** What the screen tests share: the app started as a user starts it, and what a user sees. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    /** The start screen initializes the ad service, as it does before any other screen opens. */
    @Before
    public void startApp() {
        launch(Splashh.class);
    }

    /** FileProvider keeps its paths in a static map that outlives each test's own data folder. */
    @After
    public void forgetProviderPaths() throws ReflectiveOperationException {
        // sCache is private, so it is reached by reflection, and getDeclaredField throws
        // NoSuchFieldException if the field is absent.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static <T extends Activity> T launch(Class<T> screen) {
        // setup runs create, start, post-create and resume and makes the activity visible. The
        // explicit intent names the class being launched.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task that falls due, e.g.
        // idle(1300) releases a post delayed by 1300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network counts as online, and null active network info is how offline
        // reaches the app.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Taps the view and returns the toast that the tap showed, or null. */
    static String tap(Activity screen, int id) {
        return tap(screen.findViewById(id));
    }

    static String tap(View view) {
        // Resetting first keeps a toast from an earlier tap from being returned as this tap's.
        ShadowToast.reset();
        view.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    static SharedPreferences steps() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gamecomplement", Context.MODE_PRIVATE);
    }

    /** Registers a stand-in activity of another app for the filter: the game or the store. */
    static void handle(IntentFilter filter) throws Exception {
        // The host package lies outside this app, so matching intents resolve to another app's
        // activity.
        ComponentName host = new ComponentName("com.example.host", "com.example.host.Host");
        // startActivity treats implicit intents as carrying CATEGORY_DEFAULT, so a filter without
        // it would never match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(host);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(host, filter);
    }

    static void assertWentTo(Activity from, Class<? extends Activity> to) {
        // getNextStartedActivity removes the intent from the queue, so each start can be checked
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        // Every forward move must finish the screen it leaves.
        assertTrue(from.isFinishing());
    }

    /** The step dialog: spinner 1300 ms, the button goes through an ad, 3000 ms, then Close. */
    static void assertStepDownloads(Activity screen, int stepId, String key) {
        screen.findViewById(stepId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button button = dialog.findViewById(R.id.kdjh38jf);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.kjdjh73ff3).getVisibility());
        assertEquals(View.GONE, button.getVisibility());
        idle(1300);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The click hides the button. The ad stub completes at once, so the 3000 ms that follows
        // is the app's own wait.
        assertEquals(View.GONE, button.getVisibility());
        idle(3000);
        assertEquals("Close", button.getText().toString());
        // Both the dialog button and the step's button on the screen change, and the step's
        // preference key becomes true.
        assertEquals("Done", ((Button) screen.findViewById(stepId)).getText().toString());
        assertTrue(steps().getBoolean(key, false));
        button.performClick();
        assertFalse(dialog.isShowing());
    }
}
