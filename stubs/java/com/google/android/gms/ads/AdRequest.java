// Stands in for com.google.android.gms.ads.AdRequest and AdRequest.Builder (Google Mobile Ads, not served
// here): a request carries nothing, since no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
