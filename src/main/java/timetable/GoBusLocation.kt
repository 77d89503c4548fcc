/*
 * Navigation event carrying an operation id, node id and start time.
 */
package timetable

import java.time.OffsetDateTime

data class GoBusLocation(
    val operationId: String,
    val nodeId: String,
    val startTime: OffsetDateTime // 시작 출발 시간
) : NavigationEvent
