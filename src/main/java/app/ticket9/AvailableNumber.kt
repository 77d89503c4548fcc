package app.ticket9

/**
 * Equality still compares all three fields, so the reordered hash stays consistent with equals.
 */
data class AvailableNumber(
    val code: Int,
    val num: Int,
    val name: String
) {
    // Hashed and printed in the order code, name, num.
    override fun hashCode(): Int =
        (code.hashCode() * 31 + name.hashCode()) * 31 + num.hashCode()

    override fun toString(): String =
        "Available_number(cd=$code, name=$name, num=$num)"
}
