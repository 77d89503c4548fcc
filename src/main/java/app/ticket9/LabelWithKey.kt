/*
 * Pairs a label with an OwnKey. Both decide equality and the hash, and toString prints the pair
 * under the name Holder with an own_key entry.
 */
package app.ticket9

class LabelWithKey(
  val label: String,
  val ownKey: OwnKey
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LabelWithKey) return false

    if (label != other.label) return false
    if (ownKey != other.ownKey) return false

    return true
  }

  override fun hashCode(): Int {
    var result = label.hashCode()
    result = 31 * result + ownKey.hashCode()
    return result
  }

  override fun toString(): String {
    return "Holder(label=$label, own_key=$ownKey)"
  }
}
