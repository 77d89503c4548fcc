/*
 * Holds a non-null list of Item3 entries, and that list may be empty.
 */
package app.ticket9

data class GaldeBexInfo(
        val items: List<Item3>,
)
