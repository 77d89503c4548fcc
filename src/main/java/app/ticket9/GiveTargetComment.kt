/*
 * Holds a single non-null ReplaceInfoFields value and nothing else.
 */
package app.ticket9

data class GiveTargetComment(
        val replaceInfoFields: app.model.fields.ReplaceInfoFields,
)
