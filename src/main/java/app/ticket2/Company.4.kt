package app.ticket2

/**
 * All three fields are nullable, so display code must handle a missing name or nickname.
 */
data class Company(
    val cd: String?,
    val name: String?,
    val nickname: String?
)
