package app.galdebex.detail

/** One line of the commuter pass purchase's confirmation: an item's name and its value. */
data class GaldeBexDetailRow(val label: String, val value: String)
