/*
 * Carries a list of string codes, and the list itself is never null.
 */
package app.ticket2

data class Category6(
  val cd: List<String>
)
