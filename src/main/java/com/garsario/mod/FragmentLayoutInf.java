/*
 * Hosts the information page with the same three navigation views as FragmentLayoutDow. Here the
 * view with id kdfjhdsjfskdgdsfg stands for this page and only toasts, while gdfdfdfskss leads to
 * FragmentLayoutDow and ksjdggddkdd234 leads to FragmentLayoutAct. Each tap needs an active
 * network, then loads and shows the "Interstitial_Android" interstitial. A finished ad or a failed
 * load starts the target and finishes this activity, while a failed show only toasts. Back returns
 * to Splashh.
 */
package com.garsario.mod;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class FragmentLayoutInf extends AppCompatActivity
{


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_layout_inf);

        // Tab for this page: with a network it only shows a toast, and without one it shows the
        // no-network warning instead.
        findViewById(R.id.kdfjhdsjfskdgdsfg).setOnClickListener(view ->
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // A null result means no active network, so the null test has to come before
            // isConnectedOrConnecting.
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

        findViewById(R.id.gdfdfdfskss).setOnClickListener(view ->
        {

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
            {
                // Loaded on every tap; show is called only from the load callback, once the
                // placement is ready.
                UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String placementId)
                    {
                        UnityAds.show(FragmentLayoutInf.this, "Interstitial_Android", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                                // A failed show toasts and stays on this page with no navigation,
                                // unlike a load failure.
                                Toast.makeText(FragmentLayoutInf.this, "No internet", Toast.LENGTH_LONG).show();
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
                                // The completion state is not checked, so a skipped ad navigates
                                // as well; finish drops this page from the back stack.
                                startActivity(new Intent(FragmentLayoutInf.this, FragmentLayoutDow.class));
                                finish();
                            }
                        });

                        }

                    @Override
                    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                        // A failed load still navigates, so the page change never depends on an ad
                        // being available.
                        startActivity(new Intent(FragmentLayoutInf.this, FragmentLayoutDow.class));
                        finish();

                    }
                });

            }
            else
            {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();

            }

        });
        // Same flow as the previous view, with FragmentLayoutAct as the target.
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
                        UnityAds.show(FragmentLayoutInf.this, "Interstitial_Android", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                                Toast.makeText(FragmentLayoutInf.this, "No internet", Toast.LENGTH_LONG).show();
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
                                startActivity(new Intent(FragmentLayoutInf.this, FragmentLayoutAct.class));
                                finish();
                            }
                        });

                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                        startActivity(new Intent(FragmentLayoutInf.this, FragmentLayoutAct.class));
                        finish();

                    }
                });

            }
            else
            {
                Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();

            }

        });
    }
    @Override
    public void onBackPressed()
    {
        // Back opens Splashh, whose onCreate runs its ad setup again, instead of leaving from this
        // page.
        super.onBackPressed();
        startActivity(new Intent(FragmentLayoutInf.this, Splashh.class));
        finish();
    }
}
