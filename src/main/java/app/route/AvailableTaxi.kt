/*
 * Holds an optional dialogMsg and an optional list of AvailableTaxiList entries.
 */
package app.route

data class AvailableTaxi(
    val dialogMsg: String?,
    val availableTaxiList: List<AvailableTaxiList>?
)
