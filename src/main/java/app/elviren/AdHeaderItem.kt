package app.elviren

import ads.admob.AdUnit
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Row of type AD_HEADER; its loaded ad may be absent.
 */
data class AdHeaderItem(
    val unit: AdUnit,
    val ad: NativeAd?,
) : VelraTiaItem(VelraTiaRowType.AD_HEADER) {
    override fun toString(): String = "AdHeader(unit=$unit, ad=$ad)"
}
