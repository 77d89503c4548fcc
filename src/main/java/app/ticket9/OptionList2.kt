/*
 * Holds an option's code, its kind, an optional item text and an optional usage guide URL.
 */
package app.ticket9

data class OptionList2(
    val cd: Int, // 購入商品のオプションコード
    val kind: Int, // 付加情報の種類
    val text: String?, // 項目名
    val usageGuideUrl: String?,
) {
    override fun toString(): String =
        "Option_list(cd=$cd, kind=$kind, text=$text, usage_guide_url=$usageGuideUrl)"
}
