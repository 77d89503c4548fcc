/*
 * Wraps one non-null ReplaceInfoFields value; toString labels it Service_detail, after the
 * service_detail query field.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class ServiceDetail4 (
    val replaceInfoFields: ReplaceInfoFields,       // ReplaceInfoフィールド
) {
    override fun toString(): String =
        "Service_detail(replaceInfoFields=$replaceInfoFields)"
}
