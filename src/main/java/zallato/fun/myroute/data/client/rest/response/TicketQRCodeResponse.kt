/*
 * A ticket QR code response with code text, format, validity period, ids and a list of own-key
 * entries, plus a text form for display.
 */
package zallato.`fun`.myroute.data.client.rest.response

import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto

class TicketQRCodeResponse protected constructor() : BaseResponse(null, null, null, null, null)
{
    val qrCode: String? = null
    val qrCodeValidityPeriod: Int? = null
    val qrFormat: String? = null
    /**
     * As a lateinit property, ownKeysList throws UninitializedPropertyAccessException if it is
     * read before being set.
     */
    lateinit var ownKeysList: MutableList<TicketOwnKeyDto>
    val qrTicketId: String? = null
    val qrType: String? = null

    /**
     * Prints the inherited text, then qrCode, qrFormat and qrCodeValidityPeriod. It never reads
     * ownKeysList, so it works even when that list was never set.
     */
    override fun toString(): String
    {
        return (TicketQRCodeResponse::class.simpleName
                + "("
                + super.toString()
                + " qrCode = "
                + qrCode
                + ", qrFormat = "
                + qrFormat
                + ", qrCodeValidityPeriod = "
                + qrCodeValidityPeriod
                + ")")
    }
}
