/*
 * Pairs a required integer code with a name that may be null.
 */
package app.ticket2

data class ChildCategory(
  val cd: Int,
  val name: String?
)
