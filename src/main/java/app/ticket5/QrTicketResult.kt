/*
 * Describes the outcome of a QR ticket request: success flag, detail and error text, QR data,
 * format and type, validity period, ticket id and keys.
 */
package app.ticket5

data class QrTicketResult(
    val isSuccess: Boolean,
    val detailCode: String?,
    val errorMsg: String?,
    val qrCode: String?,
    val qrType: Descriptor?,
    val qrFormat: TicketCodeKind?,
    val qrCodeValidityPeriod: Int?,
    val abtTicketId: String?,
    val ownKeysList: List<Any?>

) {
    /**
     * Builds a failure result. isSuccess is false and every QR field is null, while ownKeysList is
     * an empty list rather than null.
     */
    constructor(
        detailCode: String?,
        errorMsg: String?
    ) : this(false, detailCode, errorMsg, null, null, null, null, null, emptyList())


    /**
     * Prints every property, including ownKeysList, in declaration order.
     */
    override fun toString(): String {
        return "QrTicketResult(isSuccess=$isSuccess, detailCode=$detailCode, " +
                "errorMsg=$errorMsg, qrCode=$qrCode, qrType=$qrType, " +
                "qrFormat=$qrFormat, qrCodeValidityPeriod=$qrCodeValidityPeriod, " +
                "abtTicketId=$abtTicketId, ownKeysList=$ownKeysList)"
    }
}
