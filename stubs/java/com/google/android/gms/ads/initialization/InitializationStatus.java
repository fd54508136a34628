// Stands in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads, not served
// here): the state handed to the init listener; no caller reads it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
