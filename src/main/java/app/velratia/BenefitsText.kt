/*
 * Optional text plus an optional list whose elements may themselves be null.
 */
package app.velratia

data class BenefitsText(
    val text: String?,
    val replaceList: List<ReplaceList?>?,
)
