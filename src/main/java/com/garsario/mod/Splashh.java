/*
 * Entry screen that waits for the ad library to initialise before letting the user continue to
 * FragmentLayoutInf. onCreate shows a spinner and hides the continue button, then initAds sets two
 * consent flags and initialises ads with the id from the string resource title_of_the_open. On
 * success the button loads and shows an interstitial, then moves on whether the ad finishes or
 * fails. With no network, or after a failed initialisation, the button becomes a retry that calls
 * initAds again.
 */
package com.garsario.mod;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MetaData;

public class Splashh extends AppCompatActivity
{
    /**
     * Continue button that also serves as the retry button; each outcome of initAds replaces its
     * click listener.
     */
    private Button continueButton;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashh);
        progressBar = findViewById(R.id.gonzprogressallayoutbar);
        continueButton = findViewById(R.id.chbuttoncontinuehsad);


        // INVISIBLE keeps the button's space in the layout, so the screen does not shift when the
        // spinner and the button swap.
        progressBar.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.INVISIBLE);


        initAds();

    }
    private void initAds()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // Without an active network, initialisation is not attempted and the else branch offers a
        // retry instead.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
        {
            // Both consent flags are committed before initialize is called, and each retry commits
            // them again.
            final MetaData gdprMetaData = new MetaData(this);
            gdprMetaData.set("gdpr.consent", true);
            gdprMetaData.commit();
            final MetaData privacyMetaData = new MetaData(this);
            privacyMetaData.set("privacy.consent", false);
            privacyMetaData.commit();

            // The third argument, false, turns test mode off; the listener decides what the button
            // does next.
            UnityAds.initialize(this, getResources().getString(R.string.title_of_the_open), false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete()
                {
                    // Only a successful initialisation wires the button to the ad flow.
                    progressBar.setVisibility(View.INVISIBLE);
                    continueButton.setVisibility(View.VISIBLE);
                    continueButton.setOnClickListener(view ->
                    {
                        // The ad is loaded when the button is tapped, not during initialisation,
                        // so each tap makes its own load request.
                        UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
                            @Override
                            public void onUnityAdsAdLoaded(String placementId)
                            {
                                UnityAds.show(Splashh.this, "Interstitial_Android", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                                    @Override
                                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                                        // A show failure toasts, then moves on as a load failure
                                        // does, so a broken ad never keeps the user here.
                                        Toast.makeText(Splashh.this, "No internet", Toast.LENGTH_LONG).show();
                                        progressBar.setVisibility(View.INVISIBLE);
                                        continueButton.setVisibility(View.INVISIBLE);
                                        startActivity(new Intent(Splashh.this, FragmentLayoutInf.class));
                                        finish();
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
                                        // Both controls are hidden before FragmentLayoutInf
                                        // starts, and finish removes the splash from the back
                                        // stack.
                                        progressBar.setVisibility(View.INVISIBLE);
                                        continueButton.setVisibility(View.INVISIBLE);
                                        startActivity(new Intent(Splashh.this, FragmentLayoutInf.class));
                                        finish();
                                    }
                                });

                            }

                            @Override
                            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                                // A failed load takes the same exit as a finished ad.
                                progressBar.setVisibility(View.INVISIBLE);
                                continueButton.setVisibility(View.INVISIBLE);
                                startActivity(new Intent(Splashh.this, FragmentLayoutInf.class));
                                finish();

                            }
                        });
                    });
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message)
                {
                    // A failed initialisation shows the button at once as a retry with a toast; a
                    // tap brings back the spinner and starts initAds again.
                    progressBar.setVisibility(View.INVISIBLE);
                    continueButton.setVisibility(View.VISIBLE);
                    Toast.makeText(Splashh.this, "No internet", Toast.LENGTH_LONG).show();
                    continueButton.setOnClickListener(view ->
                    {
                        progressBar.setVisibility(View.VISIBLE);
                        continueButton.setVisibility(View.INVISIBLE);
                        initAds();
                    });

                }
            });

        } else
        {
            // Same retry wiring as a failed initialisation; the network is checked again on each
            // retry because initAds begins with that check.
            progressBar.setVisibility(View.INVISIBLE);
            continueButton.setVisibility(View.VISIBLE);
            Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
            continueButton.setOnClickListener(view ->
            {

                progressBar.setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                initAds();
            });

        }
    }
    @Override
    public void onBackPressed()
    {
        // Back only closes the splash; no other page is started.
        super.onBackPressed();
        finish();
    }
}
