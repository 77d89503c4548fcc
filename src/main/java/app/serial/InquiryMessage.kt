/*
 * Serializable inquiry message record; senderType is an integer code and sentAt stays an unparsed
 * string.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zallato.myroute.shared.api.model.inquiry.InquiryMessage")
data class InquiryMessage(
    val id: String,
    val senderType: Int,
    val body: String,
    val sentAt: String,
) {
    companion object
}
