/*
 * Describes an option by index and name, with a flag printed under the key need_review_flg.
 */
package app.ticket9

data class Option2(
    val index: Int,
    val name: String,
    val needReviewFlg: Boolean
) {
    override fun toString(): String =
        "Option(index=$index, name=$name, need_review_flg=$needReviewFlg)"
}
