/*
 * Holds the three string fields of a start result, and its toString prints each field by name.
 */
package ticket2

data class ChangeIxsaVanStartModel(
    val procCode: String,
    val detailCode: String,
    val msg: String
) {
    override fun toString(): String {
        return "ChangeIxsaVanStartModel(procCode=$procCode, detailCode=$detailCode, msg=$msg)"
    }
}
