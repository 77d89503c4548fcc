/*
 * Holds name, masked phone number and SMS code length values as nullable strings that start null
 * and are never assigned here.
 */
package zallato.`fun`.myroute.data.client.rest.response

class SendSmsResponse protected constructor() : BaseResponse(null, null, null, null, null)
{
    val fstNm: String? = null
    val lstNm: String? = null
    val maskPhoneNo: String? = null
    val smsAuthCodeLen: String? = null
    val autoTwoStepCertification: String? = null
}
