/*
 * Builds one prefetch result per route pair the supplier returns for a user, in the supplier's
 * order, inside a non-observable snapshot scope that the finally block restores even if loading
 * throws.
 */
package app.ticket.data

import animation.SwitchLambda
import app.ui.density.ConstraintValues
import snapshots.SnapshotScope
import kotlin.jvm.internal.Ref

class TicketLoader(
    @JvmField val source: Category
) {

    fun loadTickets(userId: Int): ArrayList<Any?> {
        val tickets = ArrayList<Any?>()

        // Runs without registering reads on the current snapshot
        val previous = SnapshotScope.currentSnapshot()
        val observer = previous?.readObserver
        val current = SnapshotScope.makeCurrentNonObservable(previous)
        try {
            // Caching decides between the cached block and the lazy block's value; a null supplier
            // leaves the returned list empty.
            val supplier = if (source.isCacheEnabled) source.cachedBlock else source.lazyBlock.value

            if (supplier != null) {
                // One IntRef, starting at 1, is shared by every SwitchLambda created below rather
                // than copied per lambda.
                val tryCount = Ref.IntRef()
                tryCount.element = 1
                val routeList = supplier.routeProvider(userId) as List<Pair<Int, ConstraintValues>>

                routeList.forEach {
                    with(source.prefetchState) {
                        val ticket = schedulePrefetch(
                            it.first,
                            it.second.value,
                            false,
                            SwitchLambda(null, tryCount, routeList, userId, supplier)
                        )

                        tickets.add(ticket)
                    }
                }
            }
        } finally {
            SnapshotScope.restoreNonObservable(previous, current, observer)
        }

        return tickets
    }
}
