/*
 * Holds one ReplaceInfoFields value; toString prints it under label Service_detail.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class ServiceDetail6(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Service_detail(replaceInfoFields=$replaceInfoFields)"
}
