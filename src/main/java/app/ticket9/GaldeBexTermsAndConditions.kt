/*
 * Like GaldeBexCertificateInfo, it holds a procCode and an optional msg, but its
 * TermsAndConditions payload may be null.
 */
package app.ticket9

data class GaldeBexTermsAndConditions(
    val procCode: String,
    val msg: String?,
    val termsAndConditions: TermsAndConditions?
) {
    override fun toString(): String =
        "GaldeBexTermsAndConditions(procCode=$procCode, msg=$msg, terms_and_conditions=$termsAndConditions)"
}
