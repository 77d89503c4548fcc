/*
 * Pairs a kind name with an Int price; equality and hashing use both.
 */
package app.ticket3

class TicketKindInfo(
    val name: String,
    val price:Int,
){
    override fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(other !is TicketKindInfo) return false

        if(name != other.name) return false
        if(price != other.price) return false

        return true
    }

    /**
     * Example: name "A" (hash 65) and price 100 give 31 * 65 + 100 = 2115.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()

        result = 31 * result + price.hashCode()

        return result
    }

    /**
     * The text always shows cd=null; only name and price vary.
     */
    override fun toString(): String = "TicketKindInfo(cd=null, name=$name, price=$price)"

}
