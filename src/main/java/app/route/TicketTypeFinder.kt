/*
 * Returns the first ProductStatus whose value equals the code, else null.
 */
package app.route

object TicketTypeFinder {
    @JvmStatic
    fun fromCode(code: String): ProductStatus? {
        return ProductStatus.values()
            .firstOrNull { it.value == code }
    }
}
