/*
 * Returns the first BikeCsaType entry whose code equals the given one, or null when none does.
 */
package ticket

object StatusLookup {
    @JvmStatic
    fun findByCode(code: String?): BikeCsaType? {
        for (entry in BikeCsaType.entries) {
            if (entry.code == code) {
                return entry
            }
        }
        return null
    }
}
