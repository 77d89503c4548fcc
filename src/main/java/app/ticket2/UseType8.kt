/*
 * Nullable code and name pair; toString labels it Use_type.
 */
package app.ticket2

data class UseType8(
    val cd : Int?,// 利用タイプコード
    val name : String?
) {
    override fun toString(): String = "Use_type(cd=$cd, name=$name)"
}
