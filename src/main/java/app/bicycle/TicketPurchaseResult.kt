/*
 * Outcome of a ticket purchase with a success flag, nullable detailCode, errorMsg, startUrl and
 * orderNo, and a token-generation error flag; equality, hashing and printing are written by hand.
 */
package app.bicycle

class TicketPurchaseResult(
    val isSuccess: Boolean,
    val detailCode: String? = null,
    val errorMsg: String? = null,
    val startUrl: String? = null,
    val orderNo: String? = null,
    val isTokenGenerationError: Boolean = false
) {
    /**
     * All six properties must match, and a null value equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketPurchaseResult) return false

        return isSuccess == other.isSuccess &&
            detailCode == other.detailCode &&
            errorMsg == other.errorMsg &&
            startUrl == other.startUrl &&
            orderNo == other.orderNo &&
            isTokenGenerationError == other.isTokenGenerationError
    }

    /**
     * Folds the same fields that equals compares in declaration order, with multiplier 31 and 0
     * for each null, so equal objects hash alike; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = result * 31 + (detailCode?.hashCode() ?: 0)
        result = result * 31 + (errorMsg?.hashCode() ?: 0)
        // 961 = 31 * 31: keeps the slot of the always-null data value
        result = result * 961 + (startUrl?.hashCode() ?: 0)
        result = result * 31 + (orderNo?.hashCode() ?: 0)
        // The Boolean adds 1231 for true or 1237 for false.
        result = result * 31 + isTokenGenerationError.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints a data=null entry between errorMsg and startUrl, although the class has no such
        // property.
        return "TicketPurchaseResult(isSuccess=$isSuccess, detailCode=$detailCode, errorMsg=$errorMsg, " +
            "data=null, startUrl=$startUrl, orderNo=$orderNo, isTokenGenerationError=$isTokenGenerationError)"
    }
}
