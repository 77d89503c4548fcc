// gd.c_2: the Mobile Ads stand-in's AdListener (stubs/com/google/android/gms/ads) under its renamed name; J is
// onAdClicked, d onAdFailedToLoad. No ad server, so neither is ever called by the stand-in.
package gd

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

abstract class c_2 : AdListener() {
    open fun J() {}
    open fun d(error: LoadAdError) {}

    override fun onAdClicked() = J()
    override fun onAdFailedToLoad(error: LoadAdError) = d(error)
}
