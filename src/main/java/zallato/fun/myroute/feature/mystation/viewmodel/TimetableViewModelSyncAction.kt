/*
 * Merges three lists of TimetableEntry and stores their distinct names, then their distinct codes,
 * in the parent's repository, each wrapped as a ServiceEntry with true.
 */
package zallato.`fun`.myroute.feature.mystation.viewmodel

import ac.ServiceEntry
import ac.TimetableEntry

internal class TimetableViewModelSyncAction(
    private val allApi: List<TimetableEntry>,
    private val allMet: List<TimetableEntry>,
    private val allBus: List<TimetableEntry>,
    private val parent: TimetableViewModel
) {
    suspend fun execute() {
        val data = ArrayList<TimetableEntry>(allApi + allMet + allBus)
        val names = data.map { it.name() }
        val codes = data.map { it.code() }
        // distinct() keeps the first occurrence in merged order, so names [A, B, A] store entries
        // for A and B only.
        parent.repository.addServiceNames(names.distinct().map {
            ServiceEntry(it, true)
        })
        parent.repository.addServiceCodes(codes.distinct().map {
            ServiceEntry(it, true)
        })
    }
}
