/*
 * Wraps one non-null ReplaceInfoFields value, and toString labels it Overview.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Overview6(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String = "Overview(replaceInfoFields=$replaceInfoFields)"
}
