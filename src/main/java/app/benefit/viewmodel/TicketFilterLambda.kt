/*
 * Filters a list against an optional category and emits the result once per call. A filter whose
 * cd equals the kind's catch-all code, RESERVATION for kind 0 and TICKET otherwise, passes the
 * list through unchanged, and each item is cast only when filtering happens.
 */
package app.benefit.viewmodel

import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.Mobility
import kotlinx.coroutines.flow.FlowCollector
import ticket.BenefitCategory as Category
import ticket.Category2

// Kind 0 narrows mobilities to the selected sub category; any other kind narrows ticket sections.
class TicketFilterLambda(private val kind: Int) : suspend (FlowCollector<List<Any?>>, List<Any?>, Category2?) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<List<Any?>>,
        items: List<Any?>,
        filter: Category2?,
    ) {
        val filtered = when (kind) {
            0 -> if (filter != null && filter.cd == Category.RESERVATION.code()) {
                items
            } else {
                // A null filter keeps no item, so an empty list is emitted.
                items.filter { item -> filter != null && (item as Mobility).subCategoryCode == filter.cd }
            }

            else -> if (filter != null && filter.cd == Category.TICKET.code()) {
                items
            } else {
                items.filter { section ->
                    (section as TicketSectionItem).category.contains(filter?.cd)
                }
            }
        }
        collector.emit(filtered)
    }
}
