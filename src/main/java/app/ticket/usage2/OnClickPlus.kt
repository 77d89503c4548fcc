/*
 * Has the same value shape as OnClickMinus but is a distinct type, so an OnClickPlus never equals
 * an OnClickMinus with identical fields.
 */
package app.ticket.usage2

class OnClickPlus(
  val index: Int,
  val selectLabel: String
) : BoxLayoutPolicy {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnClickPlus) return false
    if (index != other.index) return false
    if (selectLabel != other.selectLabel) return false
    return true
  }

  override fun hashCode(): Int {
    // Example: index 0 gives 31 * 0 + h, which is just the label's hash.
    var result = index.hashCode()
    result = 31 * result + selectLabel.hashCode()
    return result
  }

  override fun toString(): String = "OnClickPlus(index=${index}, selectLabel=${selectLabel})"
}
