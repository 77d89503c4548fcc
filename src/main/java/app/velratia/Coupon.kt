package app.velratia

/**
 * Only cd is required; the text lists hold untyped elements and need type checks.
 */
data class Coupon(
    val cd: Int,
    val set_no: Int?,
    val name: String?,
    val company: Name?,
    val image_url: Image2?,
    val benefits_text: List<Any>?,
    val condition_text: List<Any>?
)
