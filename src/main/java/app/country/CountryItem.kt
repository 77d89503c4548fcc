package app.country

/** A country by its code and display name (app.compose.search's sample list). */
data class CountryItem(val code: String, val name: String)
