/*
 * Wraps one ReplaceInfoFields value; toString labels it Service_detail rather than the class name.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class ServiceDetail2(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String = "Service_detail(replaceInfoFields=$replaceInfoFields)"
}
