/*
 * Wraps one non-null ReplaceInfoFields value in a data class.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsDetail(
    val replaceInfoFields: ReplaceInfoFields

)
