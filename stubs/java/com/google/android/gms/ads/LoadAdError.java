// Stands in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not served here): the error that
// every ad load of this stand-in ends with.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
