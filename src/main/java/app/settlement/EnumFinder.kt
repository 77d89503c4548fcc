/*
 * Returns the first ReserveStatus whose value() equals the given string, or null if none does.
 */
package app.settlement

object EnumFinder{
    @JvmStatic
    fun findByValue(value: String?): ReserveStatus? {
        return ReserveStatus.values().firstOrNull { it.value() == value }
    }
}
