/*
 * Carries one GaldeBexCertificateInfo as BffData and prints it under the plain Data label.
 */
package app.ticket9

import app.bff.param.BffData

data class GaldeBexCertificateData(
    val galdeBexCertificateInfo: GaldeBexCertificateInfo
) : BffData {
    override fun toString(): String = "Data(galdeBexCertificateInfo=$galdeBexCertificateInfo)"
}
