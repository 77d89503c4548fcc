/*
 * One person covered by an option, given by usage kind name and surname and given name.
 */
package app.settlement

data class InsuranceTargetInfo (
    val usageKindName: String,   // 利用者名称
    val lastName: String,        // 姓
    val firstName: String        // 名
)
