/*
 * Suspend lambda with two roles, chosen by the constructor. Built from a CampaignParcelCreator, it
 * merges three marker lists and emits the result to the collector passed first. Built with
 * SpotOptions, it forwards its stored markers and spot ids to MarkerListBuilder.build.
 */
package app.route.search

import app.dispatch3.ExternalActionHost
import app.map2.MapPinItem
import com.google.firebase.perf.metrics.h_2
import zallato.`fun`.myroute.data.entity.account.MySpot
import kotlinx.coroutines.flow.FlowCollector
import markers.MarkerListBuilder
import spots.SpotOptions
import kotlin.coroutines.Continuation

class MarkerMergeLambda : suspend (Any?, Any?, Any?, Any?) -> Any? {

    val variant: Int
    val newMarkers: List<*>?
    val spotIds: Set<*>?
    val source: Any?

    constructor(
        newMarkers: List<*>,
        spotIds: Set<*>,
        completion: Continuation<*>?,
        source: SpotOptions,
    ) {
        variant = 1
        this.newMarkers = newMarkers
        this.spotIds = spotIds
        this.source = source
    }

    constructor(
        source: CampaignParcelCreator,
        completion: Continuation<*>?,
    ) {
        variant = 0
        newMarkers = null
        spotIds = null
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val collector = p1 as FlowCollector<List<MapPinItem>>
                val markers = p2 as List<MapPinItem>
                val existingMarkers = p3 as List<MapPinItem>?
                val otherMarkers = p4 as List<MapPinItem>
                h_2.D()
                // A null existing list yields no ids, so no new marker is dropped as a duplicate
                // spot.
                val existingSpotIds = existingMarkers?.mapNotNull { (it.data as? MySpot)?.id } ?: emptyList()
                // Markers whose MySpot is already among the existing markers are left out
                val remainingMarkers = markers.filterNot {
                    it.data is MySpot && existingSpotIds.contains((it.data as MySpot).id)
                }
                // A null or empty existing list skips key filtering and passes otherMarkers
                // through whole.
                val merged = if (!existingMarkers.isNullOrEmpty()) {
                    val ids = existingMarkers.flatMap { CampaignParcelCreator.stringKeys(it) }.toSet()
                    val pairs = existingMarkers.flatMap { CampaignParcelCreator.pairKeys(it) }.toSet()
                    // Markers sharing a key with an existing marker are left out
                    val filteredMarkers = otherMarkers.filter { marker ->
                        CampaignParcelCreator.pairKeys(marker).none { it in pairs } &&
                            CampaignParcelCreator.stringKeys(marker).none { it in ids }
                    }
                    h_2.i()
                    // Existing markers are appended last, after the remaining new markers and the
                    // filtered other markers.
                    remainingMarkers + filteredMarkers + existingMarkers
                } else {
                    remainingMarkers + otherMarkers
                }
                collector.emit(merged)
                return Unit
            }

            else -> {
                // p1 and p4 are unused here. source always holds SpotOptions in this variant,
                // since only that constructor sets variant 1.
                return MarkerListBuilder.build(
                    newMarkers,
                    spotIds,
                    source as SpotOptions,
                    p2 as ExternalActionHost,
                    p3,
                )
            }
        }
    }
}
