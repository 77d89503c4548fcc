package app.ticket9

import app.bff.param.BffData

data class GaldeBexTermsData(
    val galdeBexTermsAndConditions: GaldeBexTermsAndConditions
) : BffData {
    /**
     * Printed under the label Data, like GaldeBexCertificateData.
     */
    override fun toString(): String = "Data(galdeBexTermsAndConditions=$galdeBexTermsAndConditions)"
}
