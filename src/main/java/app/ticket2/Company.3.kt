package app.ticket2

/**
 * All three fields are nullable; equality compares cd, name and nickname together.
 */
data class Company(
    val cd: String?,
    val name: String?,
    val nickname: String?
)
