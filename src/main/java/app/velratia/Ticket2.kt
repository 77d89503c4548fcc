/*
 * Holds one ticket with its company, use types, amounts, image and benefit texts.
 */
package app.velratia

import app.ticket2.ImageInfo
import app.ticket2.Nickname as Company2

/**
 * Only cd is non-null, and each list may be null or hold null items.
 */
data class Ticket2(
    val cd: Int,
    val name: String?,
    val company: Company2?,
    val useType: List<UseType2?>?,
    val amount: List<Amount?>?,
    val imageUrl: ImageInfo?,
    val benefitsText: List<BenefitsText?>?,
) {
    override fun toString(): String =
        "Ticket(cd=$cd, name=$name, company=$company, use_type=$useType, amount=$amount, image_url=$imageUrl, benefits_text=$benefitsText)"
}
