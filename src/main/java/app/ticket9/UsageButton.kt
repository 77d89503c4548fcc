/*
 * Wraps button text alone. Equality and the hash are those of the text, and the value prints as
 * Usage_button(text=...).
 */
package app.ticket9

class UsageButton(
  val text: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UsageButton) return false

    if (text != other.text) return false

    return true
  }

  override fun hashCode(): Int {
    return text.hashCode()
  }

  override fun toString(): String {
    return "Usage_button(text=$text)"
  }
}
