/*
 * Holds an index and a label as one value; equality needs both to match, and the hash mixes both.
 */
package app.ticket.usage2

class OnClickMinus(
  val index: Int,
  val selectLabel: String
) : BoxLayoutPolicy {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnClickMinus) return false
    if (index != other.index) return false
    if (selectLabel != other.selectLabel) return false
    return true
  }

  override fun hashCode(): Int {
    var result = index.hashCode()
    // Example: index 2 and a label hash h give 31 * 2 + h, that is 62 + h.
    result = 31 * result + selectLabel.hashCode()
    return result
  }

  override fun toString(): String = "OnClickMinus(index=${index}, selectLabel=${selectLabel})"
}
