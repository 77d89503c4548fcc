/*
 * Holds a destination's nullable id, name and direction; toString labels the output
 * DestinationList.
 */
package app.ticket2

data class DestinationList3(
  val id: String?,
  val name: String?,
  val direction: String?,
) {
  override fun toString(): String = "DestinationList(id=$id, name=$name, direction=$direction)"
}
