// Stands in for the ad service's SDK (not rebuilt here): see README.
package com.unity3d.ads;

/** Options for a show; the stand-in takes none. */
public class UnityAdsShowOptions {
}
