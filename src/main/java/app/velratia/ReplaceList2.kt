/*
 * Same fields as ReplaceList1 but a separate type, used by ConditionText.
 */
package app.velratia

data class ReplaceList2(
    val textColor: String?,
    val backgroundColor: String?
)
