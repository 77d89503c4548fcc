/*
 * Wraps one required route number as an immutable private field.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class GetPolylineRequest(
  private val routeNo: String
)
