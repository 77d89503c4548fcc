/*
 * Holds a nullable count and datetime; hashCode combines them with datetime first.
 */
package app.ticket9

data class BrowseHistory(
    val count: Int?,
    val datetime: String?
) {
    /**
     * A null field hashes as 0, so count 2 with a null datetime gives 0 * 31 + 2 = 2.
     */
    override fun hashCode(): Int = (datetime?.hashCode() ?: 0) * 31 + (count?.hashCode() ?: 0)

    override fun toString(): String = "Browse_history(datetime=$datetime, count=$count)"
}
