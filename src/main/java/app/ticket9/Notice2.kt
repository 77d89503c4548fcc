/*
 * Carries one non-null ReplaceInfoFields value and no other data.
 */
package app.ticket9

data class Notice2(
        val replaceInfoFields: app.model.fields.ReplaceInfoFields,
)
