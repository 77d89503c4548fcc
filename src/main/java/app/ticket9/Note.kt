/*
 * Wraps one required ReplaceInfoFields value as its only field.
 */
package app.ticket9

data class Note(
        val replaceInfoFields: app.model.fields.ReplaceInfoFields,
)
