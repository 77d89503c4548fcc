// gd.c_2 / gd.k: the Mobile Ads stand-in's AdListener and LoadAdError (stubs/com/google/android/gms/ads) under their renamed
// names; J is onAdClicked, d onAdFailedToLoad. No ad server, so neither is ever called by the stand-in.
package gd

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

abstract class c_2 : AdListener() {
    open fun J() {}
    open fun d(error: k) {}

    override fun onAdClicked() = J()
    override fun onAdFailedToLoad(error: LoadAdError) = d(error)
}

typealias k = LoadAdError
