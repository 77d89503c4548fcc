/*
 * Carries a processing code, an optional message and three optional change-device lists of
 * tickets, usages and purchases. As a plain class it takes value equality only from its overrides.
 * These compare all five values in declaration order, and hashCode and toString follow the same
 * order.
 */
package app.ticket3

class ReceiveChangeDeviceTicket(
    val procCode:String,
    val message:String?,
    val changeDeviceTicketList:ArrayList<*>?,
    val changeDeviceGaldeBexUsagesList:ArrayList<*>?,
    val changeDeviceGaldeBexPurchasedList:ArrayList<*>?,
)
{
    override fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(other !is ReceiveChangeDeviceTicket) return false

        if(procCode != other.procCode) return false
        if(message != other.message) return false
        // A null list and an empty list are unequal, so a value built with an empty list never
        // equals one built with null.
        if(changeDeviceTicketList != other.changeDeviceTicketList) return false
        if(changeDeviceGaldeBexUsagesList != other.changeDeviceGaldeBexUsagesList) return false
        if(changeDeviceGaldeBexPurchasedList != other.changeDeviceGaldeBexPurchasedList) return false

        return true
    }
    override fun hashCode(): Int {
        // The nullable message and lists hash through Any?.hashCode(), giving 0 for null. With all
        // three lists null, only procCode and message affect the result, and each later step just
        // multiplies by 31.
        var result = procCode.hashCode()

        result = 31 * result + message.hashCode()
        result = 31 * result + changeDeviceTicketList.hashCode()
        result = 31 * result + changeDeviceGaldeBexUsagesList.hashCode()
        result = 31 * result + changeDeviceGaldeBexPurchasedList.hashCode()
        return result
    }
    override fun toString():String{
        return "ReceiveChangeDeviceTicket(procCode=$procCode, message=$message, changeDeviceTicketList=$changeDeviceTicketList, changeDeviceGaldeBexUsagesList=$changeDeviceGaldeBexUsagesList, changeDeviceGaldeBexPurchasedList=$changeDeviceGaldeBexPurchasedList)"
    }
}
