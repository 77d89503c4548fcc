package app.elviren

import ads.admob.AdUnit
import ads.config.AdSessionConfig

/**
 * Row of type AD; the session config may be null.
 */
data class AdItem(
    val unit: AdUnit,
    val ad: AdSessionConfig?,
) : VelraTiaItem(VelraTiaRowType.AD) {
    /**
     * Prints as Ad(...) and shows both fields, including a null config.
     */
    override fun toString(): String = "Ad(unit=$unit, ad=$ad)"
}
