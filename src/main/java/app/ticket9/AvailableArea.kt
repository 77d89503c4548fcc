/*
 * Wraps one ReplaceInfoFields value and prints it under the Available_area label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class AvailableArea(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Available_area(replaceInfoFields=$replaceInfoFields)"
}
