package app.ticket9

/**
 * Both lists are required non-null ArrayLists, so an absent value must be passed as empty.
 */
data class CertificateInfo2(
    val introMessage: ArrayList<Any?>,
    val items: ArrayList<Any?>,
) {
    override fun toString(): String = "Certificate_info(intro_message=$introMessage, items=$items)"
}
