/*
 * Serializable reply holding only a list of inquiry messages, empty when the payload omits it.
 * Equality, hashing and text form are hand-written over messageList alone, so inherited ErrorBody
 * state never affects them.
 */
package app.serial

import api.ErrorBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zallato.myroute.shared.api.model.inquiry.NewInquiryMessageResponse")
class NewInquiryMessageResponse(
    val messageList: List<InquiryMessage> = emptyList(),
) : ErrorBody() {
    companion object

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewInquiryMessageResponse) return false
        if (this.messageList != other.messageList) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the list's own hash, which matches equals.
        return this.messageList.hashCode()
    }

    override fun toString(): String {
        return "NewInquiryMessageResponse(messageList=" + this.messageList + ")"
    }
}
