/*
 * Bicycle unlock request that carries a bike type string, QR code text and a reservation ID.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class UnlockDocomoBSBicycleRequest(
    val bikeCSAType: String,
    val qrCodeText: String,
    val reserveId: String
)
