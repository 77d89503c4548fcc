/*
 * Holds a shop's required code with optional names, status and stock figures.
 */
package app.ticket9

data class Shop2(
    val cd: String,
    val name: String?,
    val nameJa: String?,
    val status: Int?,
    val stockStatus: Int?,
    val stockCount: Int?,
    val stockTotal: Int?
) {
    /**
     * Prints snake_case labels under the name Shop; null fields print as null.
     */
    override fun toString(): String =
        "Shop(cd=$cd, name=$name, name_ja=$nameJa, status=$status, stock_status=$stockStatus, " +
            "stock_count=$stockCount, stock_total=$stockTotal)"
}
