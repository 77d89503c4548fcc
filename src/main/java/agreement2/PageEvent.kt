package agreement2

/**
 * A one-time event of the residence country pages, such as OnCountrySelected.
 */
sealed interface PageEvent
