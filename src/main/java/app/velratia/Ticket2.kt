package app.velratia

/**
 * Only cd is non-null. The list fields are untyped, so readers must cast each element.
 */
data class Ticket2(
    val cd: Int,
    val name: String?,
    val company: Company2?,
    val use_type: List<*>?,
    val amount: List<*>?,
    val image_url: ImageInfo?,
    val benefits_text: List<*>?,
) {
    /**
     * Output is labelled Ticket, so any match on this text must use that label.
     */
    override fun toString(): String =
        "Ticket(cd=$cd, name=$name, company=$company, use_type=$use_type, amount=$amount, image_url=$image_url, benefits_text=$benefits_text)"
}
