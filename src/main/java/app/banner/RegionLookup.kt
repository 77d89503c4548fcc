/*
 * Returns the first LinkTarget whose value equals the code, or null.
 */
package app.banner

object RegionLookup {

    @JvmStatic
    fun findRegionByCode(code: String?): LinkTarget? =
        LinkTarget.entries.firstOrNull { it.value == code }
}
