/*
 * Wraps a single required ReplaceInfoFields value and adds no other field.
 */
package app.ticket9

data class PrivacyPolicy2(
        val replaceInfoFields: app.model.fields.ReplaceInfoFields,
)
