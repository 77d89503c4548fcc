/*
 * Empty-case station state: whether the banner shows, its image resource and the hide callback.
 */
package app.goout.ui

data class EmptyBrivoZoState(
    val showBanner: Boolean,
    val imageResId: Int,
    val onBannerHideClick : () -> Unit
): StationStateSuccess {
    override fun toString(): String =
        "Empty(showBanner=$showBanner, imageResId=$imageResId, onBannerHideClick=$onBannerHideClick)"
}
