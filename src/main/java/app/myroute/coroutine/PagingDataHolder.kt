/*
 * Pairs a Flow with a PagingListener receiver; EMPTY_STATE_FLOW is one shared instance whose flow
 * wraps ComponentBuilder.EMPTY in a SuspendCollector.
 */
package app.myroute.coroutine

import app.category.SuspendCollector
import app.ui6.FontCompatApi29Impl
import kotlinx.coroutines.flow.Flow

class PagingDataHolder(
    val flow: Flow<*>,
    val receiver: PagingListener
) {
    companion object {
        val EMPTY_STATE_FLOW = PagingDataHolder(
            flow = SuspendCollector(ComponentBuilder.EMPTY, 3),
            receiver = FontCompatApi29Impl()
        )
    }
}
