package app.elviren

import ads.admob.AdUnit
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Row of type AD; its loaded ad may be absent.
 */
data class AdItem(
    val unit: AdUnit,
    val ad: NativeAd?,
) : VelraTiaItem(VelraTiaRowType.AD) {
    /**
     * Prints as Ad(...) and shows both fields, including an absent ad.
     */
    override fun toString(): String = "Ad(unit=$unit, ad=$ad)"
}
