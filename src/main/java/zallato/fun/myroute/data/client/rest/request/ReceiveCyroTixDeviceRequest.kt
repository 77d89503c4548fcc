/*
 * Carries one mobile ID; as a data class, its instances compare by value.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class ReceiveCyroTixDeviceRequest(
    private val mobileId: String
)
