/*
 * Tests the download screen's step dialog. The online case runs the full sequence through the
 * shared assertStepDownloads helper. The offline case cuts the network after the dialog's button
 * appears and checks that the tap stores nothing.
 */
package com.garsario.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A step on the download screen. */
public class DownloadTest extends Screens {
    @Test
    public void stepDialogStoresTheStepAfterAnAd() {
        assertStepDownloads(launch(FragmentLayoutDow.class), R.id.lgjhghfg856, "gamecomplement3");
    }

    @Test
    public void offlineStepButtonStoresNothing() {
        FragmentLayoutDow screen = launch(FragmentLayoutDow.class);
        screen.findViewById(R.id.jfd7f3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(1300);
        // Cutting the network only after the 1300 ms spinner means the button is already visible,
        // so the check for the network falls on the tap itself.
        online(false);
        Button button = dialog.findViewById(R.id.kdjh38jf);
        assertEquals("No internet", tap(button));
        // Even after the 3000 ms a completed step takes, the button still reads Download and
        // gamecomplement1 stays absent.
        idle(3000);
        assertEquals("Download", button.getText().toString());
        assertFalse(steps().contains("gamecomplement1"));
    }
}
