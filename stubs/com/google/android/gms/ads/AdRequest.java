// Stand-in for Play services' AdRequest (served by no registry here; ads are not rebuilt):
// a request that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
