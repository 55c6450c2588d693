/*
 * Tests the start screen's continue button. Online, it goes through an ad to the info screen. When
 * the ad stub's show fails, the screen still moves on, with a No internet toast. Offline, the
 * first tap toasts and stays put. Once the network is back, a tap shows no toast and leaves
 * continue ready, and the next tap goes through.
 */
package com.garsario.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.unity3d.ads.UnityAds;

import org.junit.Test;

/** The start screen. */
public class StartTest extends Screens {
    @Test
    public void continueGoesThroughAnAdToTheInfoScreen() {
        Splashh start = launch(Splashh.class);
        assertEquals(View.VISIBLE, start.findViewById(R.id.chbuttoncontinuehsad).getVisibility());
        // After setup, continue is visible and the progress bar invisible.
        assertEquals(View.INVISIBLE, start.findViewById(R.id.gonzprogressallayoutbar).getVisibility());
        tap(start, R.id.chbuttoncontinuehsad);
        assertWentTo(start, FragmentLayoutInf.class);
    }

    @Test
    public void failedShowStillGoesToTheInfoScreen() {
        Splashh start = launch(Splashh.class);
        UnityAds.setShowsFail(true);
        try {
            assertEquals("No internet", tap(start, R.id.chbuttoncontinuehsad));
            assertWentTo(start, FragmentLayoutInf.class);
        } finally {
            UnityAds.setShowsFail(false);
        }
    }

    @Test
    public void offlineContinueRetriesTheWholeStart() {
        online(false);
        Splashh start = launch(Splashh.class);
        assertEquals(View.VISIBLE, start.findViewById(R.id.chbuttoncontinuehsad).getVisibility());
        assertEquals("No internet", tap(start, R.id.chbuttoncontinuehsad));
        assertNull(shadowOf(start).getNextStartedActivity());
        online(true);
        // The first tap back online shows no toast, and continue is still visible afterwards, so
        // only the following tap moves on.
        assertNull(tap(start, R.id.chbuttoncontinuehsad));
        assertEquals(View.VISIBLE, start.findViewById(R.id.chbuttoncontinuehsad).getVisibility());
        tap(start, R.id.chbuttoncontinuehsad);
        assertWentTo(start, FragmentLayoutInf.class);
    }
}
