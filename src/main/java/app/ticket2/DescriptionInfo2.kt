/*
 * Holds a nullable fee, description and unit as strings; toString labels the value
 * DescriptionInfo, without the 2.
 */
package app.ticket2

data class DescriptionInfo2 (
    val fee: String?,                               // 料金
    val description: String?,                       // 説明
    val unit: String?,                              // 単位
) {
    override fun toString(): String =
        "DescriptionInfo(fee=$fee, description=$description, unit=$unit)"
}
