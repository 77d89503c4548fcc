/*
 * Suspend action that walks the given entries and clears each hash id from the mobility settings,
 * skipping null entries and null ids.
 */
package zallato.`fun`.myroute.viewmodel.spot

import Cg.CoroutineScope
import Mc.AppStateHelper
import Pb.MyrouteEntry

class ClearHashIdsAction(private val entries: List<MyrouteEntry?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        entries.forEach { entry ->
            entry?.hashMyrouteId?.let { hashId ->
                AppStateHelper.MobilitySettings.clearHashId(id = hashId)
            }
        }
    }
}
