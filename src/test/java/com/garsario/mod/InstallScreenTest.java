/*
 * Tests the install screen, whose actions depend on step keys in the gamecomplement preferences.
 * store marks steps done before launch. Each test then launches the screen, whose rate dialog is
 * the latest dialog at start, and checks the toasts, started intents and dialog state that follow.
 * A test that expects nothing new to open checks that the latest dialog is still the rate dialog.
 * Install and rate tests first register an outside handler through handle, for the add-on type or
 * for http links.
 */
package com.garsario.mod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

/** The install screen's steps, install, rate dialog and more apps. */
public class InstallScreenTest extends Screens {
    /**
     * Marks each numbered step done, e.g. store(1, 2) sets gamecomplement1 and gamecomplement2 to
     * true.
     */
    private static void store(int... stepNumbers) {
        for (int step : stepNumbers) {
            steps().edit().putBoolean("gamecomplement" + step, true).commit();
        }
    }

    @Test
    public void storedStepOpensTheStepDialog() {
        // With gamecomplement2 stored before launch, tapping lgjg844 opens a step dialog that runs
        // the full spinner, ad and 3000 ms sequence.
        store(2);
        assertStepDownloads(launch(FragmentLayoutAct.class), R.id.lgjg844, "gamecomplement2");
    }

    @Test
    public void stepNotStoredIsRequired() {
        FragmentLayoutAct screen = launch(FragmentLayoutAct.class);
        Dialog rate = ShadowDialog.getLatestDialog();
        // With no step stored, dkfjdfg83 only toasts, and the latest dialog is still the rate
        // dialog, so no step dialog opened.
        assertEquals("Step 4 download required", tap(screen, R.id.dkfjdfg83));
        assertEquals(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineStepAndInstallStayWithNoInternet() {
        // All four steps are stored, so the missing network is the only thing stopping both taps.
        store(1, 2, 3, 4);
        online(false);
        FragmentLayoutAct screen = launch(FragmentLayoutAct.class);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("No internet", tap(screen, R.id.jfd7f3));
        assertEquals("No internet", tap(screen, R.id.btnInstall));
        assertEquals(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void installHandsTheAddOnToTheGame() throws Exception {
        store(1, 2, 3, 4);
        handle(IntentFilter.create(Intent.ACTION_VIEW, "application/mcaddon"));
        FragmentLayoutAct screen = launch(FragmentLayoutAct.class);
        // At the end of each pass the add-on file is deleted before its folder, because
        // File.delete removes a directory only when it is empty.
        File cache = new File(screen.getCacheDir(), "game_complement");
        // The second install comes after the system cleared the cache, with the first install's
        // copy still in the files folder.
        for (int install = 1; install <= 2; install++) {
            tap(screen, R.id.btnInstall);
            Dialog active = ShadowDialog.getLatestDialog();
            assertTrue(active.isShowing());
            // The progress dialog from the tap must close within 2500 ms, by which time the game's
            // intent has been started.
            idle(2500);
            assertFalse(active.isShowing());
            Intent game = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, game.getAction());
            assertEquals("application/mcaddon", game.getType());
            assertEquals("content", game.getData().getScheme());
            assertEquals("com.garsario.mod.skyblock.provider", game.getData().getAuthority());
            // The read grant lets the receiving app open the content URI served under this
            // package's provider authority.
            assertTrue((game.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (InputStream shared = screen.getContentResolver().openInputStream(game.getData());
                 InputStream asset = screen.getAssets().open("game_complement.mcaddon")) {
                // Reading through the content resolver checks that the provider serves a
                // byte-for-byte copy of the bundled asset on both passes, including after the
                // cache folder is gone.
                assertArrayEquals(asset.readAllBytes(), shared.readAllBytes());
            }
            new File(cache, "game_complement.mcaddon").delete();
            cache.delete();
        }
    }

    @Test
    public void installWithoutTheGameOrWithAStepMissing() {
        store(1, 2, 3);
        FragmentLayoutAct screen = launch(FragmentLayoutAct.class);
        // With only step 4 missing, install refuses with the plural Steps toast and opens nothing.
        assertEquals("Steps download required", tap(screen, R.id.btnInstall));
        // Once all four steps are stored, install goes ahead, but no handler exists for the add-on
        // type. After the wait nothing has been started, and a not-found toast shows instead.
        store(4);
        tap(screen, R.id.btnInstall);
        idle(2500);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Minecraft Pocket Edition was not found installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateDialogWiresItsOptionsAfter2500ms() {
        FragmentLayoutAct screen = launch(FragmentLayoutAct.class);
        Dialog rate = ShadowDialog.getLatestDialog();
        // At launch the rate dialog shows dsfij2389f and hides thisscreenfirst, and a click on
        // textviewoptiontwoo before 2500 ms starts nothing.
        assertEquals(View.VISIBLE, rate.findViewById(R.id.dsfij2389f).getVisibility());
        assertEquals(View.INVISIBLE, rate.findViewById(R.id.thisscreenfirst).getVisibility());
        rate.findViewById(R.id.textviewoptiontwoo).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        idle(2500);
        // After 2500 ms the options work: textviewoptiontwoo dismisses the dialog and opens the
        // market URI for this package.
        assertEquals(View.VISIBLE, rate.findViewById(R.id.thisscreenfirst).getVisibility());
        rate.findViewById(R.id.textviewoptiontwoo).performClick();
        assertFalse(rate.isShowing());
        assertEquals(Uri.parse("market://details?id=com.garsario.mod.skyblock"), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void rateLaterDismissesAndRateFallsBackToTheWebStore() throws Exception {
        FragmentLayoutAct screen = launch(FragmentLayoutAct.class);
        Dialog rate = ShadowDialog.getLatestDialog();
        idle(2500);
        // textviewoptiononee dismisses the dialog without starting anything.
        rate.findViewById(R.id.textviewoptiononee).performClick();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Only an http handler is registered, and checkActivities makes startActivity throw when
        // no activity resolves. The market URI therefore fails, and the rate option falls back to
        // the http store page.
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addDataScheme("http");
        handle(browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rate.findViewById(R.id.textviewoptiontwoo).performClick();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.garsario.mod.skyblock"), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void rateSwapLeavesAStepDialogOpenedMeanwhile() {
        store(1);
        FragmentLayoutAct screen = launch(FragmentLayoutAct.class);
        // The rate dialog is cancelled before a step dialog opens. After 2600 ms, past both the
        // rate dialog's 2500 ms and the spinner's 1300 ms, the step dialog must still be showing
        // with its button visible.
        ShadowDialog.getLatestDialog().cancel();
        screen.findViewById(R.id.jfd7f3).performClick();
        Dialog step = ShadowDialog.getLatestDialog();
        idle(2600);
        assertTrue(step.isShowing());
        assertEquals(View.VISIBLE, step.findViewById(R.id.kdjh38jf).getVisibility());
    }

    @Test
    public void moreAppsOpensTheDevelopersStorePage() {
        FragmentLayoutAct screen = launch(FragmentLayoutAct.class);
        // Only the host and path of the opened page are checked, not its query.
        tap(screen, R.id.sj8j3dh73d4);
        Uri page = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("play.google.com", page.getHost());
        assertEquals("/store/apps/developer", page.getPath());
    }
}
