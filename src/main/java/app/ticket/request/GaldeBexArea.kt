/*
 * Area filter holding a non-null list of non-null cd strings.
 */
package app.ticket.request

data class GaldeBexArea(
    val cd: List<String>
)
