/*
 * Same shape as BenefitsDetail2, but toString prints a Service_detail label instead.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class ServiceDetail3(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Service_detail(replaceInfoFields=$replaceInfoFields)"
}
