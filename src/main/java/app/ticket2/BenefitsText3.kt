/*
 * Pairs a nullable description text with a nullable list of replace entries; toString labels the
 * value Benefits_text.
 */
package app.ticket2

data class BenefitsText3 (
    val text: String?,                              // 説明文
    val replaceList: List<ReplaceList5?>?,                      // Replaceリスト
) {
    override fun toString(): String =
        "Benefits_text(text=$text, replaceList=$replaceList)"
}
