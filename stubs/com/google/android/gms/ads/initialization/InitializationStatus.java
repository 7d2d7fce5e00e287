// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here:
// the status of an initialisation with no adapters.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
