/*
 * Holds optional from and to strings that bound a section.
 */
package app.ticket2

data class Section(
  val from: String?,
  val to: String?
)
