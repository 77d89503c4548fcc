/*
 * Pairs optional text with a nullable list whose ReplaceList3 entries may also be null.
 */
package app.ticket9

data class AboutThisPass(
    val text: String?,
    val replaceList: List<ReplaceList3?>?
)
