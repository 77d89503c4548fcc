package app.ticket2

import app.common.ExpireDateFields

/** An expiry field group as SectionAdapter reads it (its variant of the wrapper). */
data class ExpireDateInfo(
    val expireDateFields: ExpireDateFields,
)
