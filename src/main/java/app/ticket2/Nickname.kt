/*
 * Wraps a single nickname string, which may be null.
 */
package app.ticket2

data class Nickname(
    val nickname: String?,
)
