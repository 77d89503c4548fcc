/*
 * Keeps only name and address, and prints with the same FacilityDetail label as FacilityDetail3.
 */
package app.ticket2

data class FacilityNameAddress(
    val name: String?,
    val address: String?,
) {
    override fun toString(): String = "FacilityDetail(name=$name, address=$address)"
}
