package app.ticket2

/**
 * Every field is nullable, so cd, name and nickname may each be missing.
 */
data class Company(
    val cd: String?,
    val name: String?,
    val nickname: String?
)
