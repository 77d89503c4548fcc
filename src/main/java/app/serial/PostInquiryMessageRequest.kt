/*
 * Serializable request body carrying only the text of an inquiry message to post.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zallato.myroute.shared.api.model.inquiry.PostInquiryMessageRequest")
data class PostInquiryMessageRequest(
    val body: String,
) {
    companion object
}
