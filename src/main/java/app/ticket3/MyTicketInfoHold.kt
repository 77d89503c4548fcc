/*
 * Records a ticket kind code, a count and the kind's name. As a plain class, not a data class, it
 * gets value equality only from these overrides and has no copy or component functions.
 */
package app.ticket3

class MyTicketInfoHold(
          val ticketKindCd:Int,
          val num:Int,
          val ticketKindName:String,
)
{
    override fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(other !is MyTicketInfoHold) return false

        if(ticketKindCd != other.ticketKindCd) return false
        if(num != other.num) return false
        if(ticketKindName != other.ticketKindName) return false

        return true
    }
    /**
     * Example: kind 2, num 3, name "A" (hash 65): 31 * 2 + 3 = 65, then 31 * 65 + 65 = 2080.
     */
    override fun hashCode(): Int {
        var result = ticketKindCd.hashCode()

        result = 31 * result + num.hashCode()
        result = 31 * result + ticketKindName.hashCode()


        return result
    }

    override fun toString(): String = "MyTicketInfoHold(ticketKindCd=$ticketKindCd, num=$num, ticketKindName=$ticketKindName)"
}
