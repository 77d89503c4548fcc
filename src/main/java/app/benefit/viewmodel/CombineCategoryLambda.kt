package app.benefit.viewmodel

import app.region.Region
import app.ticket.data.SubCategory
import kotlinx.coroutines.flow.FlowCollector

/** Emits the area together with the sub-category only once both are set. */
internal val combineCategoryLambda: suspend FlowCollector<Pair<Region.Area, SubCategory>>.(Region.Area?, SubCategory?) -> Unit =
    { area, category ->
        if (area != null && category != null) {
            // A later null for either value stops emission but does not retract the last emitted
            // pair.
            emit(Pair(area, category))
        }
    }
