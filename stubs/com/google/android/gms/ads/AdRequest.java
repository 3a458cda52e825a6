// Stand-in for Google Mobile Ads' AdRequest: no ad service is reached here, so a request carries
// nothing. Only the members that the app calls.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
