package app.ticket2

import app.common.ReplaceInfoFields

/** A replace-info field group as SectionAdapter reads it (its variant of the wrapper). */
data class BenefitsText42(
    val replaceInfoFields: ReplaceInfoFields,
)
