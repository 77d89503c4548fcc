/*
 * The search screen's state before a keyword: its fields, my spots and history.
 */
package app.route.search

data class Idle(
    val fields: IdleStateFields,
    val mySpots: List<Any>,
    val history: List<Any>
) : SearchUiState()
