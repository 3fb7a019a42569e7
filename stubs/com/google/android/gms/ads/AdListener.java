// Stand-in for the AdMob SDK (com.google.android.gms.ads), which no registry here serves: it shows no ads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
