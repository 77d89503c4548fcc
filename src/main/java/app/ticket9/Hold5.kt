/*
 * Holds a ticket kind code, a count and a kind name, and all three decide equality and the hash.
 * They are checked in the order code, name, num, which differs from the constructor order.
 * toString prints the value under the label Hold.
 */
package app.ticket9

class Hold5(
  val ticketKindCd: Int,
  val num: Int,
  val ticketKindName: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Hold5) return false

    if (ticketKindCd != other.ticketKindCd) return false
    if (ticketKindName != other.ticketKindName) return false
    if (num != other.num) return false

    return true
  }

  override fun hashCode(): Int {
    var result = ticketKindCd.hashCode()
    result = 31 * result + ticketKindName.hashCode()
    result = 31 * result + num.hashCode()
    return result
  }

  override fun toString(): String {
    return "Hold(ticket_kind_cd=$ticketKindCd, ticket_kind_name=$ticketKindName, num=$num)"
  }
}
