package app.elviren

import ads.admob.AdUnit
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Row of type AD_FOOTER; its loaded ad may be absent.
 */
data class AdFooterItem(
    val unit: AdUnit,
    val ad: NativeAd?,
) : VelraTiaItem(VelraTiaRowType.AD_FOOTER) {
    override fun toString(): String = "AdFooter(unit=$unit, ad=$ad)"
}
