/*
 * Holds the result of a token request: the token strings, their expiry time, the card number and
 * whether a security code was set. Equality, hashing and toString cover all four fields.
 */
package payment.gmo

import java.time.ZonedDateTime

class GmoToken(
    val tokens: List<String>,
    val expire: ZonedDateTime,
    val cardNumber: String,
    val securityCode: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GmoToken) return false
        if (tokens != other.tokens) return false
        if (expire != other.expire) return false
        if (cardNumber != other.cardNumber) return false
        return securityCode == other.securityCode
    }

    override fun hashCode(): Int {
        // Combines the four field hashes with the usual multiplier of 31, in the same order that
        // equals compares them.
        var result = tokens.hashCode()
        result = 31 * result + expire.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + securityCode.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every field, cardNumber included; GmoTokenClient fills that field from the
        // response's maskedCardNo.
        return "GmoToken(" +
                "tokens=$tokens, " +
                "expire=$expire, " +
                "cardNumber=$cardNumber, " +
                "securityCode=$securityCode" +
                ")"
    }

}
