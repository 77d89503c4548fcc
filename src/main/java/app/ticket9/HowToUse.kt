/*
 * Wraps one ReplaceInfoFields value. toString labels it How_to_use.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class HowToUse (
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "How_to_use(replaceInfoFields=$replaceInfoFields)"
}
