package app.benefit.viewmodel

import app.region.Region
import kotlinx.coroutines.flow.FlowCollector
import ticket.Category2

// 두 값이 모두 있을 때만 쌍으로 전달한다.
internal suspend fun FlowCollector<Pair<Region.Area, Category2>>.invoke(
    area: Region.Area?,
    user: Category2?
) {
    // If either value is null nothing is emitted, so collectors keep their last pair.
    if (area != null && user != null) {
        emit(area to user)
    }
}
