/*
 * Serializable page of inquiry messages, where nextCursor is null and messageList is empty when
 * the payload omits them. Equality, hashing and text form are hand-written over these two fields
 * only, so any state inherited from ErrorBody plays no part in them.
 */
package app.serial

import api.ErrorBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zallato.myroute.shared.api.model.inquiry.InquiryMessagesResponse")
class InquiryMessagesResponse(
    val nextCursor: String? = null,
    val messageList: List<InquiryMessage> = emptyList(),
) : ErrorBody() {
    companion object

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InquiryMessagesResponse) return false
        if (this.nextCursor != other.nextCursor) return false
        if (this.messageList != other.messageList) return false
        return true
    }

    override fun hashCode(): Int {
        // Starting at 0 and folding by 31 per field, a null cursor and an empty list give
        // (0*31+0)*31+1 = 1.
        var result = 0
        result = result * 31 + (this.nextCursor?.hashCode() ?: 0)
        result = result * 31 + this.messageList.hashCode()
        return result
    }

    override fun toString(): String {
        return "InquiryMessagesResponse(nextCursor=" + this.nextCursor + ", " +
                "messageList=" + this.messageList + ")"
    }
}
