/*
 * An address with coded fields, plus flags for whether taxi and payment are offered.
 */
package app.ticket5

data class AddressDto(
    val address: String,
    val tod: String,
    val shk: String,
    val oaz: String?,
    val azc: String?,
    val gik: String?,
    val tbn: String?,
    val ebn: String?,
    val canTaxi: Boolean,
    val canPayment: Boolean,
    val uri: String?,
)
