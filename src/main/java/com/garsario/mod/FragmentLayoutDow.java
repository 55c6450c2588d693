/*
 * Hosts a page with four step buttons and three navigation views, and puts an interstitial ad in
 * front of most actions. Each navigation or step action first checks for an active network, then
 * loads the "Interstitial_Android" placement and shows it. A finished ad or a failed load carries
 * on with the action; a failed show only toasts and stays put. A step button opens a dialog from
 * showStepDialog, and that dialog's button runs a second ad before completeStep records the step
 * in the "gamecomplement" preferences and relabels the step button.
 */
package com.garsario.mod;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Objects;

public class FragmentLayoutDow extends AppCompatActivity
{
    /**
     * Holds the dialog from the latest showStepDialog call; the close button that completeStep
     * installs dismisses whatever this field points to at click time.
     */
    private Dialog dialog;
    /**
     * Action button inside the current step dialog; completeStep first hides it, then relabels it
     * "Close" and replaces its click listener.
     */
    private Button downloadButton;
    /**
     * Step buttons are kept as fields so completeStep can relabel the matching one "Done" after
     * its delay; they are the same views that get the showStepDialog listeners at the end of
     * onCreate.
     */
    private Button stepOneButton;
    private Button stepTwoButton;
    private Button stepThreeButton;
    private Button stepFourButton;
    /**
     * Spinner inside the current step dialog, shown only while the action button is hidden.
     */
    private ProgressBar progressBar;

    /**
     * Private preferences file "gamecomplement"; completeStep writes one boolean per finished step
     * into it.
     */
    private SharedPreferences prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_layout_dow);
        stepOneButton = findViewById(R.id.jfd7f3);
        stepTwoButton = findViewById(R.id.lgjg844);
        stepThreeButton = findViewById(R.id.lgjhghfg856);
        stepFourButton = findViewById(R.id.dkfjdfg83);
        prefs = getSharedPreferences("gamecomplement", Context.MODE_PRIVATE);
        // Navigation view leading to FragmentLayoutInf after an ad; FragmentLayoutInf gives the
        // same id a "Current on this page" toast, so the three ids act as one tab bar across the
        // pages.
        findViewById(R.id.kdfjhdsjfskdgdsfg).setOnClickListener(view ->
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, so the null test must
            // come first; a network that is still connecting also counts as online here.
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
            {
                // The ad is loaded fresh on each tap, and show is only called from the load
                // callback, so nothing is shown before the placement is ready.
                UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String placementId)
                    {
                        UnityAds.show(FragmentLayoutDow.this, "Interstitial_Android", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                                // A failed show only toasts: unlike a load failure it neither
                                // navigates nor finishes, so the user stays on this page and can
                                // tap again.
                                Toast.makeText(FragmentLayoutDow.this, "No internet", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onUnityAdsShowStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsShowClick(String placementId) {

                            }

                            @Override
                            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state)
                            {
                                // The completion state is not checked, so a skipped ad also leads
                                // on; finish drops this page from the back stack.
                                startActivity(new Intent(FragmentLayoutDow.this, FragmentLayoutInf.class));
                                finish();


                            }
                        });

                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                        // A failed load still navigates, so moving between pages never depends on
                        // an ad being available.
                        startActivity(new Intent(FragmentLayoutDow.this, FragmentLayoutInf.class));
                        finish();

                    }
                });
            }
            else
            {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
            }
        });
        // Tab for this page itself: with a network it only toasts, with no ad and no navigation.
        findViewById(R.id.gdfdfdfskss).setOnClickListener(view ->
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
            {
                Toast.makeText(this, "Current on this page", Toast.LENGTH_SHORT).show();

            }
            else
            {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
            }
        });
        // Same ad-then-navigate flow as the first tab, but the target is FragmentLayoutAct.
        findViewById(R.id.ksjdggddkdd234).setOnClickListener(view ->
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
            {

                UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String placementId)
                    {
                        UnityAds.show(FragmentLayoutDow.this, "Interstitial_Android", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                                Toast.makeText(FragmentLayoutDow.this, "No internet", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onUnityAdsShowStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsShowClick(String placementId) {

                            }

                            @Override
                            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state)
                            {
                                startActivity(new Intent(FragmentLayoutDow.this, FragmentLayoutAct.class));
                                finish();


                            }
                        });

                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                        startActivity(new Intent(FragmentLayoutDow.this, FragmentLayoutAct.class));
                        finish();

                    }
                });


            }
            else
            {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
            }
        });
        // Step buttons open their dialog at once with no ad, because the ad comes later from the
        // dialog's own button. The numbers 1 to 4 pass through to completeStep, which picks the
        // preference key and the button to relabel from them.
        findViewById(R.id.jfd7f3).setOnClickListener(view -> showStepDialog(1));
        findViewById(R.id.lgjg844).setOnClickListener(view -> showStepDialog(2));
        findViewById(R.id.lgjhghfg856).setOnClickListener(view -> showStepDialog(3));
        findViewById(R.id.dkfjdfg83).setOnClickListener(view -> showStepDialog(4));
    }
    private void showAdThenStep(final int stepNumber)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())
        {



            UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId)
                {
                    UnityAds.show(FragmentLayoutDow.this, "Interstitial_Android", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            Toast.makeText(FragmentLayoutDow.this, "No internet", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state)
                        {
                            showStepDialog(stepNumber);


                        }
                    });

                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                    showStepDialog(stepNumber);

                }
            });
        }
        else
        {
            Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Builds a new dialog on every call and overwrites dialog, progressBar and downloadButton, so
     * completeStep always acts on the dialog built last.
     */
    private void showStepDialog(final int stepNumber)
    {
        dialog = new Dialog(FragmentLayoutDow.this);
        dialog.setContentView(R.layout.skjdgsd6sjds8d);
        progressBar = dialog.findViewById(R.id.kjdjh73ff3);
        downloadButton = dialog.findViewById(R.id.kdjh38jf);

        // Show the progress bar briefly before revealing the action button
        progressBar.setVisibility(View.VISIBLE);
        // GONE takes the button out of the layout for the 1300 ms wait, so it cannot be tapped
        // before the delay ends.
        downloadButton.setVisibility(View.GONE);
        // The runnable reads progressBar and downloadButton when it runs 1300 ms later, so it acts
        // on whichever dialog the fields hold at that moment.
        new Handler().postDelayed(() ->
        {
            progressBar.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);

        }, 1300);





        // The dialog button runs the same network check and ad flow as the tabs. Its outcome is
        // completeStep for the captured stepNumber rather than navigation.
        downloadButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
                {


                    UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId)
                        {
                            UnityAds.show(FragmentLayoutDow.this, "Interstitial_Android", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                                @Override
                                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                                    // A failed show leaves the step undone and the dialog open
                                    // with its button visible, so a further tap retries the ad.
                                    Toast.makeText(FragmentLayoutDow.this, "No internet", Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onUnityAdsShowStart(String placementId) {

                                }

                                @Override
                                public void onUnityAdsShowClick(String placementId) {

                                }

                                @Override
                                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state)
                                {

                                    // The completion state is not checked, so a skipped ad still
                                    // marks the step.
                                    completeStep(stepNumber);


                                }
                            });

                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                            // A failed load also completes the step, so a step can finish without
                            // any ad being shown.
                            completeStep(stepNumber);

                        }
                    });



                }
                else
                {
                    Toast.makeText(FragmentLayoutDow.this, "No internet", Toast.LENGTH_LONG).show();
                }

            }
        });
        dialog.show();
        // requireNonNull throws at once if the dialog has no window. The transparent background
        // replaces the default dialog frame, so only the layout's own drawing shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 88% of the screen width, truncated by the cast: on a 1080 px wide screen, 1080
        // * 0.88 = 950.4, giving 950 px. The height wraps the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.88);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    // Marks the step as done after a delay and turns the dialog button into a close button
    private void completeStep(int stepNumber)
    {
        // The spinner again replaces the button, this time for 3000 ms before the step is
        // recorded.
        progressBar.setVisibility(View.VISIBLE);
        downloadButton.setVisibility(View.GONE);
        new Handler().postDelayed(() ->
        {
            progressBar.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);

            // From here on the same button only dismisses the dialog; the new listener replaces
            // the ad listener, so a later tap runs no ad.
            downloadButton.setText("Close");


            downloadButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();

                }
            });



            // Steps 1 to 4 map to the key gamecomplementN and to their own step button. Any other
            // number still turns the button into Close but stores and relabels nothing. apply
            // queues the disk write without blocking the UI thread.
            if (stepNumber == 1)
            {
                prefs.edit().putBoolean("gamecomplement1", true).apply();
                stepOneButton.setText("Done");
            }
            else if (stepNumber == 2)
            {
                prefs.edit().putBoolean("gamecomplement2", true).apply();
                stepTwoButton.setText("Done");
            }
            else if (stepNumber == 3)
            {
                prefs.edit().putBoolean("gamecomplement3", true).apply();
                stepThreeButton.setText("Done");
            } else if (stepNumber == 4)
            {
                prefs.edit().putBoolean("gamecomplement4", true).apply();
                stepFourButton.setText("Done");
            }
        }, 3000);
    }
    @Override
    public void onBackPressed()
    {
        // Back always opens FragmentLayoutInf, with no ad, and finish keeps this page out of the
        // stack.
        super.onBackPressed();
        startActivity(new Intent(FragmentLayoutDow.this, FragmentLayoutInf.class));
        finish();
    }
}
