/*
 * Holds one card's sequence, number, expiry and holder name, and has no base status fields.
 * Equality and hashing use all four values, so such cards can be compared or kept in sets and maps
 * by content.
 */
package zallato.`fun`.myroute.data.client.rest.response

class CardResponse {
    var cardSeq: String? = null
        private set
    var cardNo: String? = null
        private set
    var expire: String? = null
        private set
    var holderName: String? = null
        private set

    /**
     * Two cards are equal only when all four values match, and two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardResponse) return false

        if (cardSeq != other.cardSeq) return false
        if (cardNo != other.cardNo) return false
        if (expire != other.expire) return false
        if (holderName != other.holderName) return false

        return true
    }

    /**
     * Starts from cardSeq's hash, then for each later value multiplies by 31 and adds that value's
     * hash; a null adds 0, so a card with all four values null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = cardSeq?.hashCode() ?: 0
        result = 31 * result + (cardNo?.hashCode() ?: 0)
        result = 31 * result + (expire?.hashCode() ?: 0)
        result = 31 * result + (holderName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardResponse(cardSeq=$cardSeq, cardNo=$cardNo, expire=$expire, holderName=$holderName)"
    }
}
