/*
 * Serializable reply that may carry the posted inquiry message, null when the payload omits it.
 * Equality, hashing and text form look only at that message and ignore inherited ErrorBody state.
 */
package app.serial

import api.ErrorBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zallato.myroute.shared.api.model.inquiry.PostInquiryMessageResponse")
class PostInquiryMessageResponse(
    val message: InquiryMessage? = null,
) : ErrorBody() {
    companion object

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostInquiryMessageResponse) return false
        if (this.message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // A null message hashes to 0; otherwise the message's data-class hash is used.
        val result = 0
        return this.message?.hashCode() ?: result
    }

    override fun toString(): String {
        return "PostInquiryMessageResponse(message=" + this.message + ")"
    }
}
