// Stands in for the ad service's SDK (not rebuilt here): see README. No network and no server: every
// callback comes at once, on the caller's thread.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    /**
     * These enums hold only the values this stub raises, while the public SDK's enums have more.
     */
    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public enum UnityAdsLoadError { INITIALIZE_FAILED }

    public enum UnityAdsShowError { NOT_READY, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private static boolean initialized;
    private static final Set<String> loaded = new HashSet<>();
    private static boolean showsFail;

    private UnityAds() {
    }

    /** An empty game id fails; any other one initializes the service. */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        // testMode and context are ignored here, while the public SDK uses testMode to serve test
        // ads.
        if (gameId == null || gameId.isEmpty()) {
            listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "No game id");
            return;
        }
        initialized = true;
        listener.onInitializationComplete();
    }

    /** Loads the placement once the service is initialized. */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (!initialized) {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Not initialized");
            return;
        }
        loaded.add(placementId);
        listener.onUnityAdsAdLoaded(placementId);
    }

    /** For tests: while set, every show fails, as a broken ad player's does. */
    public static void setShowsFail(boolean fail) {
        showsFail = fail;
    }

    /** Shows a loaded placement and uses up its load. */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        if (showsFail) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INTERNAL_ERROR, "Show failed");
            return;
        }
        if (!loaded.remove(placementId)) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Not ready");
            return;
        }
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
