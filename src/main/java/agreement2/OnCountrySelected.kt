/*
 * Page event that carries the code string of the chosen residence country.
 */
package agreement2

data class OnCountrySelected(
    val country: String
): PageEvent
