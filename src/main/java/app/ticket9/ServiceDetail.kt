/*
 * Wraps one ReplaceInfoFields value and prints it under the Service_detail label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class ServiceDetail(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Service_detail(replaceInfoFields=$replaceInfoFields)"
}
