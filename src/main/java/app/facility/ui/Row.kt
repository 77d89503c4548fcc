package app.facility.ui

/**
 * One section row with an optional key, value, icon and field key.
 */
data class Row(
    val type: SectionType,
    val key: String? = null,
    val value: String? = null,
    val icon: Int? = null,
    val fieldsKey: FacilityField? = null
)
