/*
 * Wraps a list of Item1. Two instances are equal only when the lists match element by element in
 * the same order.
 */
package app.ticket9

class CertificateInfo(
  val items: List<Item1>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CertificateInfo) return false

    if (items != other.items) return false

    return true
  }

  override fun hashCode(): Int {
    return items.hashCode()
  }

  override fun toString(): String {
    return "Certificate_info(items=$items)"
  }
}
