package app.elviren

import ads.admob.AdUnit
import ads.config.AdSessionConfig

/**
 * Row of type AD_FOOTER; the session config may be null.
 */
data class AdFooterItem(
    val unit: AdUnit,
    val ad: AdSessionConfig?,
) : VelraTiaItem(VelraTiaRowType.AD_FOOTER) {
    override fun toString(): String = "AdFooter(unit=$unit, ad=$ad)"
}
