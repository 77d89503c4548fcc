/*
 * Holds three optional strings, and any of them may be null.
 */
package app.ticket2

data class Company11(
  val cd: String?,
  val name: String?,
  val nickname: String?
)
