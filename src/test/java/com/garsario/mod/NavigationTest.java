/*
 * Tests the navigation bar on the info, download and install screens, and the back key. SCREENS
 * and BAR are parallel: BAR[i] leads to SCREENS[i], so equal indices mean the current screen. Each
 * screen is launched fresh for every button, because a successful tap finishes the activity it
 * leaves.
 */
package com.garsario.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

/** The bar on the info, download and install screens, and back. */
public class NavigationTest extends Screens {
    private static final List<Class<? extends Activity>> SCREENS = List.of(FragmentLayoutInf.class, FragmentLayoutDow.class, FragmentLayoutAct.class);
    private static final int[] BAR = {R.id.kdfjhdsjfskdgdsfg, R.id.gdfdfdfskss, R.id.ksjdggddkdd234};

    @Test
    public void barGoesToTheOtherScreensThroughAnAd() {
        for (int screen = 0; screen < SCREENS.size(); screen++) {
            for (int button = 0; button < BAR.length; button++) {
                Activity activity = launch(SCREENS.get(screen));
                // On equal indices, e.g. the download screen's gdfdfdfskss, the tap toasts instead
                // of relaunching the same screen.
                if (screen == button) {
                    assertEquals("Current on this page", tap(activity, BAR[button]));
                    assertNull(shadowOf(activity).getNextStartedActivity());
                } else {
                    tap(activity, BAR[button]);
                    assertWentTo(activity, SCREENS.get(button));
                }
            }
        }
    }

    @Test
    public void backGoesInstallDownloadInfoStart() {
        for (int screen = 0; screen < SCREENS.size(); screen++) {
            Activity activity = launch(SCREENS.get(screen));
            activity.onBackPressed();
            // Back moves one place down the list, and the first screen goes back to Splashh; back
            // on Splashh finishes it.
            assertWentTo(activity, screen == 0 ? Splashh.class : SCREENS.get(screen - 1));
        }
        Splashh start = launch(Splashh.class);
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void offlineBarStaysWithNoInternet() {
        // Offline, every bar button toasts No internet, the current page's own button included, so
        // the network is checked before the current-page case.
        online(false);
        for (Class<? extends Activity> screen : SCREENS) {
            for (int button : BAR) {
                Activity activity = launch(screen);
                assertEquals("No internet", tap(activity, button));
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
    }
}
