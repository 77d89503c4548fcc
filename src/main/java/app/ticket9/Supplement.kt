/*
 * Holds optional text with an optional list of ReplaceList22 entries, each possibly null.
 */
package app.ticket9

data class Supplement(
    val text: String?,
    val replaceList: List<ReplaceList22?>?
)
