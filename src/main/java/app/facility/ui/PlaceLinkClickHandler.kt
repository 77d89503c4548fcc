/*
 * Handles taps on SpotDetailAdapter content as a View callback, with kind choosing the action.
 * Each tap is first recorded through AppContextHolder. Kind 0 runs the adapter's pendingRequest if
 * one is set. Any other kind builds a web search link from the place name and logs a metric in
 * MEMO mode. It then passes the link to the adapter's dataSource and navigates with an action item
 * built from that link.
 */
package app.facility.ui

import animation.CommonHelpers
import android.view.View
import app.mapimage.MapHelpers
import app.ui7.AppContextHolder
import app.ui7.PurchaseComposables
import java.net.URLEncoder
import logging.PerfLogger

class PlaceLinkClickHandler(
    val owner: SpotDetailAdapter,
    val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                AppContextHolder.recordInvocation(arrayOf(owner, view))
                // With no pendingRequest set, a kind 0 tap is only recorded.
                val block = owner.pendingRequest
                if (block != null) {
                    block.invoke()
                    return
                }
            }
            else -> {
                AppContextHolder.recordInvocation(arrayOf(owner, view))
                val adapter = owner
                val place = adapter.placeInfo
                val name = place?.name
                val pair = if (name != null) {
                    // URLEncoder uses form encoding, so a name such as Tokyo Tower becomes
                    // Tokyo+Tower in the query.
                    val encoded = "https://www.google.com/search?q=" + URLEncoder.encode(name, "UTF-8")
                    Pair(encoded, name)
                } else {
                    // With no place name, the link falls back to the search home page and the
                    // title to the plain word Google.
                    Pair("https://www.google.com/", "Google")
                }
                val uri = pair.first
                val title = pair.second
                // A missing place gives an empty ID in the metric.
                val placeId = place?.placeId ?: ""
                // The metric title is blanked whenever it equals Google, which covers the no-name
                // fallback.
                val safeTitle = if (title == "Google") "" else title
                val mode = adapter.displayMode
                // Both branches hand the link to dataSource when it is set; only MEMO mode also
                // reports the tap metric with title and ID.
                when {
                    mode == ContentType.MEMO -> {
                        val params = mapOf(Pair("title", safeTitle), Pair("ID", placeId))
                        params.toString()
                        CommonHelpers.reportMetric(
                            PerfLogger.tracker,
                            emptyArray(),
                            "tap_memo_detail_google",
                            params,
                        )
                        val ds = adapter.dataSource
                        if (ds != null) ds.invoke(uri)
                    }
                    else -> {
                        val ds = adapter.dataSource
                        if (ds != null) ds.invoke(uri)
                    }
                }
                // Runs in every mode, even when dataSource is null, and uses the full title rather
                // than safeTitle.
                val item = MapHelpers.newActionItem(88, uri, title, null)
                val cid = PurchaseComposables.findRegistryOwner(view)
                cid.navigate(item)
            }
        }
    }
}
