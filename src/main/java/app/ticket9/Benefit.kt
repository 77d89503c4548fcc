/*
 * Pairs optional text with an optional list of ReplaceList7 entries, each possibly null.
 */
package app.ticket9

data class Benefit(
            val text: String?,
            val replaceList: List<ReplaceList7?>?
    )
