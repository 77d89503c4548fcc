/*
 * Carries a code, a detail code and a message as non-null data-class properties.
 */
package zallato.`fun`.myroute.data.client.rest.response

data class PutReceiveCyroTixDeviceResponse protected constructor(
    val procCode: String,
    val detailCode: String,
    val msg: String
)
