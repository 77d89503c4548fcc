/*
 * Holds a facility's shop list; the list is required but each entry may be null.
 */
package app.ticket9

data class Facility4(
    val shops: List<Shop5?>
) {
    override fun toString(): String = "Facility(shops=$shops)"
}
