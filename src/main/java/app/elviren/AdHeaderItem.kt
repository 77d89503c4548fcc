package app.elviren

import ads.admob.AdUnit
import ads.config.AdSessionConfig

/**
 * Row of type AD_HEADER; the session config may be null.
 */
data class AdHeaderItem(
    val unit: AdUnit,
    val ad: AdSessionConfig?,
) : VelraTiaItem(VelraTiaRowType.AD_HEADER) {
    override fun toString(): String = "AdHeader(unit=$unit, ad=$ad)"
}
