/*
 * Wraps one ReplaceInfoFields value and prints it under the Available_area1 label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class AvailableArea1(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String = "Available_area1(replaceInfoFields=$replaceInfoFields)"
}
