/*
 * Body of an SMS request; only kind is required, the phone and name fields may be null.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class SendSmsRequest(
    val kind: String,
    val phoneNo: String?,
    val isdCode: String?,
    val lstNm: String?,
    val fstNm: String?
)
