/*
 * Bundles three required strings: a base date, a period and a reserve ID.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class GetDocomoBSUsageInfosRequest(private val baseDate:String, private val period:String, private val reserveId: String)
