/*
 * Same shape as BenefitsText, but the list elements are ReplaceList1.
 */
package app.velratia

data class BenefitsText1(
    val text: String?,
    val replaceList: List<ReplaceList1?>?,
)
