package app.ticket5

data class TicketActivationResult(
    val detailCode: String?,
    val errorMsg: String?,
    val isSuccess: Boolean,
) {
    // Hashing and text start with isSuccess, ahead of the constructor order.
    override fun hashCode(): Int {
        // equals is still generated over all three fields, so it agrees with this hash.
        var result = isSuccess.hashCode()
        // A null field adds 0 to the hash.
        result = result * 31 + (detailCode?.hashCode() ?: 0)
        result = result * 31 + (errorMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TicketActivationResult(isSuccess=$isSuccess, detailCode=$detailCode, errorMsg=$errorMsg)"
}
