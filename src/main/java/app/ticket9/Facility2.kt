/*
 * Groups a facility code and optional names with a required list of shops whose entries may be
 * null.
 */
package app.ticket9

data class Facility2(
            val cd: String,
            val name: String?,
            val nameJa: String?,
            val shops: List<Shop2?>
    ) {
    override fun toString(): String = "Facility(cd=$cd, name=$name, name_ja=$nameJa, shops=$shops)"
}
