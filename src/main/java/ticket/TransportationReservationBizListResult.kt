/*
 * Only isSuccess must be given; the detail code, error message and untyped mobilities list default
 * to null.
 */
package ticket

data class TransportationReservationBizListResult(
    val isSuccess: Boolean,
    val detailCode: String? = null,
    val errorMsg: String? = null,
    val mobilities: List<*>? = null
)
