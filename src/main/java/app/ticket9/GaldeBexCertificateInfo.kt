/*
 * Pairs a procCode string and an optional msg with a required CertificateInfo2, which toString
 * prints as certificate_info.
 */
package app.ticket9

data class GaldeBexCertificateInfo(
    val procCode: String,
    val msg: String?,
    val certificateInfo: CertificateInfo2
) {
    override fun toString(): String =
        "GaldeBexCertificateInfo(procCode=$procCode, msg=$msg, certificate_info=$certificateInfo)"
}
