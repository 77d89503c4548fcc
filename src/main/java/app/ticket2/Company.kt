package app.ticket2

/**
 * Every field is nullable, so cd, name and nickname may each be missing.
 * All three fields are nullable, and each may be absent independently of the others.
 * All three fields are nullable; equality compares cd, name and nickname together.
 * All three fields are nullable, so display code must handle a missing name or nickname.
 */
data class Company(
    val cd: String?,
    val name: String?,
    val nickname: String?
)
