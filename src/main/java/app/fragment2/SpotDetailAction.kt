/*
 * Zero-argument action whose target and int are read according to type. Type 0 logs a saved tap
 * for the spot and saves it to a group. Types 1 and 3 forward the int to target members, and type
 * 2 invokes the target as an (Int) function. Other types give the adapter item at that position to
 * its onSelected listener. Type 1 returns true, type 3 returns the target call's result, and all
 * others return Unit.
 */
package app.fragment2

import adapter.SelectionAdapter
import common.LogHelper
import zallato.`fun`.myroute.view.fragment.spot.SpotDetailFragment
import perf.PerfLogger

class SpotDetailAction(val target: Any, val value: Int, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val fragment = target as SpotDetailFragment
                val name = fragment.stateViewModel.placeInfo.name
                // A null place name becomes an empty title.
                val title = name ?: ""
                val placeId = fragment.stateViewModel.placeInfo.placeId
                // Any positive value gives 1, so 3 gives 1 while 0 or -2 give 0.
                val enable = if (value > 0) 1 else 0
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("title", title),
                    Pair("ID", placeId),
                    Pair("enable", enable)
                )
                val dict = kotlin.collections.w_2.h(*pairs)
                val tracker = PerfLogger.tracker
                dict.toString()
                LogHelper.logEvent(tracker, arrayOf<Any?>(), "tap_article_detail_saved", dict)
                fragment.saveToGroup(null)
                return Unit
            }
            1 -> {
                (target as d2.p1_2).h1(value)
                return true
            }
            2 -> {
                (target as (Int) -> Any?).invoke(value)
                return Unit
            }
            3 -> return ((target as com.google.android.gms.internal.ads.a11).e as t4.m0_2).b.d(value)
            else -> {
                val adapter = target as SelectionAdapter
                val listener = adapter.onSelected
                // With no listener set, getItem is not called for the position.
                if (listener != null) {
                    val item = adapter.getItem(value)
                    listener.invoke(item)
                }
                return Unit
            }
        }
    }
}
