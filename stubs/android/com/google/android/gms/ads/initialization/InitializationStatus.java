// Stand-in for the Google Mobile Ads SDK (an ad service, not available here):
// what MobileAds.initialize hands its listener once the SDK is ready.
package com.google.android.gms.ads.initialization;

/**
 * Declares no members, unlike the SDK's InitializationStatus, which reports each adapter's status
 * through getAdapterStatusMap().
 */
public interface InitializationStatus {
}
