package app.ticket9

/**
 * The items list is never null.
 */
data class UserInfo(
    val items: List<Item1>
)
