package app.ticket2

/**
 * All three fields are nullable, and each may be absent independently of the others.
 */
data class Company(
    val cd: String?,
    val name: String?,
    val nickname: String?
)
