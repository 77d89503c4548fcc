/*
 * Wraps one non-null VelraTiaCalendar and prints it under the label Data.
 */
package app.velratia

import app.bff.param.z_2

data class VelraTiaCalendarData(
    val velraTiaCalendar: VelraTiaCalendar,
) : z_2 {
    override fun toString(): String = "Data(velraTiaCalendar=$velraTiaCalendar)"
}
