/*
 * Converts between dp and pixels using the display density of the context in AppContextHolder, and
 * maps a MapPinItem to MapPinInfo.
 */
package app.core2

import app.ui7.AppContextHolder
import app.map2.MapPinItem
import app.route.search.MapPinInfo2 as MapPinInfo

fun dpToPx(dp: Float): Int {
    // Throws NullPointerException if the context was not set first.
    val context = AppContextHolder.context
        ?: throw NullPointerException("should be initialized in application")
    val density = context.resources.displayMetrics.density
    // Truncates toward zero: 10dp at density 2.625 gives 26.25, returned as 26.
    return (dp * density).toInt()
}

@JvmName("floatDpToPx")
fun Float.dpToPx(): Int = dpToPx(this)

fun pxToDp(px: Int): Float {
    val context = AppContextHolder.context
        ?: throw NullPointerException("should be initialized in application")
    val density = context.resources.displayMetrics.density
    return px / density
}
fun MapPinItem.toDataSection(): MapPinInfo =
    MapPinInfo(pos, data, sectionData)
