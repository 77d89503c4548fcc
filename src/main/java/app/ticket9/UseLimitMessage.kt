/*
 * Wraps a ReplaceInfoFields value like Detail does, but toString labels it Use_limit_message.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class UseLimitMessage(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Use_limit_message(replaceInfoFields=$replaceInfoFields)"
}
