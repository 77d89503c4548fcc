/*
 * Wraps exactly one non-null ReplaceInfoFields value and adds no other data.
 */
package app.ticket9

data class BenefitsText6(
        val replaceInfoFields: app.model.fields.ReplaceInfoFields,
)
