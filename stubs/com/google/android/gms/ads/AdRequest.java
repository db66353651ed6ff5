// Stand-in for the ad SDK's AdRequest: no registry here serves that SDK. It carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
