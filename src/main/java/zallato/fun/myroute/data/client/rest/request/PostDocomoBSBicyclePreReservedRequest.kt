/*
 * Pre-reservation request that names a company code, a bike and a port, all required.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class PostDocomoBSBicyclePreReservedRequest(
    val bizCompanyCd: String,
    val bikeId: String,
    val portId: String
)
