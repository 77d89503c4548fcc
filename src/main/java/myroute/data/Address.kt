package myroute.data

/**
 * The address that a MySpotCache row embeds, one field for each of the my_spot columns from
 * address to uri.
 */
data class Address(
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
