/*
 * Reduced ticket-like record: cd, type and category are required, while company, image and three
 * untyped List<*> properties are optional.
 */
package app.ticket2

data class UserReferenceHistory(
    val cd: Int,
    val name: String?,
    val type: Int,
    val category: Category5,
    val company: Company2?,
    val useType: List<*>?,
    val amount: List<*>?,
    val imageUrl: ImageUrl3?,
    val benefitsText: List<*>?
) {
    /**
     * Unlike the other records here, the label keeps the class name as written, while the keys
     * still use snake_case.
     */
    override fun toString(): String =
        "UserReferenceHistory(cd=$cd, name=$name, type=$type, category=$category, company=$company, " +
            "use_type=$useType, amount=$amount, image_url=$imageUrl, benefits_text=$benefitsText)"
}
