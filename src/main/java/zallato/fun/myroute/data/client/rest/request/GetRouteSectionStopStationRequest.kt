/*
 * Pairs a required route number with a required point number.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class GetRouteSectionStopStationRequest(
  private val routeNo: String,
  private val pointNo: String
)
