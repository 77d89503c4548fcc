/*
 * Card details for a payment request, serializable with kotlinx.serialization. Equality and
 * hashing cover all five fields. toString masks the card number with one asterisk per character
 * and hides the security code.
 */
package zallato.`fun`.myroute.data.client.gmo

import kotlinx.serialization.Serializable

/**
 * tokenNumber defaults to "1" and has no getter, so it shows only through serialization, equality
 * and toString.
 */
@Serializable
class CardInfo constructor(
    private val cardNo : String,
    private val expire : String,
    private val securityCode : String,
    private val holderName : String,
    private val tokenNumber : String = "1"
) {

    fun getCardNo() = cardNo
    fun getExpire() = expire
    fun getHolderName() = holderName
    fun getSecurityCode() = securityCode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardInfo) return false

        if (cardNo != other.cardNo) return false
        if (expire != other.expire) return false
        if (securityCode != other.securityCode) return false
        if (holderName != other.holderName) return false
        if (tokenNumber != other.tokenNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardNo.hashCode()
        result = 31 * result + expire.hashCode()
        result = 31 * result + securityCode.hashCode()
        result = 31 * result + holderName.hashCode()
        result = 31 * result + tokenNumber.hashCode()
        return result
    }

    /**
     * For example, a 16-character card number prints as sixteen asterisks, while the expiry and
     * holder name print unchanged.
     */
    override fun toString(): String {
        return "${CardInfo::class.simpleName}(" +
                "cardNo='${"*".repeat(cardNo.length)}', " +
                "expire=$expire, " +
                "securityCode=[ PROTECTED ], " +
                "holderName='$holderName', " +
                "tokenNumber=$tokenNumber)"
    }
}
