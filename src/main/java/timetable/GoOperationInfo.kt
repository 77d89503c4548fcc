package timetable

import zallato.`11`.TrainOperationInfo

/**
 * Navigation event carrying the train operation info to open.
 */
data class GoOperationInfo(val operationInfo: TrainOperationInfo) : NavigationEvent
