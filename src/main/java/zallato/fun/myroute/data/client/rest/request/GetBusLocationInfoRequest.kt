/*
 * Groups five nullable route, point, station and company codes, and any combination of them may be
 * null.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class GetBusLocationInfoRequest(
  private val routeNo: String?,
  private val pointNo: String?,
  private val depStationCode: String?,
  private val desStationCode: String?,

  private val companyCode: String?
)
