/*
 * Immutable wrapper around one ReplaceInfoFields; equality and hashing come from that field.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsDetail2(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Benefits_detail(replaceInfoFields=$replaceInfoFields)"
}
