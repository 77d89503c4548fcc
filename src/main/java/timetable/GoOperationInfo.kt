/*
 * Navigation event that carries a single train operation info value.
 */
package timetable

import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo

data class GoOperationInfo(val operationInfo: TrainOperationInfo) : NavigationEvent
