/*
 * Bundles one processing outcome: a code with an optional message, a status, three optional
 * change-device lists of tickets, usages and purchases, and an error type with an optional
 * message. The hand-written equals, hashCode and toString replace the generated data-class
 * versions. Each still covers the same eight constructor values in declaration order.
 */
package app.ticket3

data class CyroTixDevice(
    val procCode:String,
    val procMessage:String?,
    val status:ProcessingState,
    val changeDeviceTicketList:ArrayList<*>?,
    val changeDeviceCPUsagesList:ArrayList<*>?,
    val changeDeviceCPPurchasedList:ArrayList<*>?,
    val errorType:ErrorCode,
    val errorMessage:String?,
)
{
    /**
     * Lists compare element by element, so a null list equals only another null list, never an
     * empty one, and two separately built lists with the same contents match.
     */
    override fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(other !is CyroTixDevice) return false

        if(procCode != other.procCode) return false
        if(procMessage != other.procMessage) return false
        if(status != other.status) return false
        if(changeDeviceTicketList != other.changeDeviceTicketList) return false
        if(changeDeviceCPUsagesList != other.changeDeviceCPUsagesList) return false
        if(changeDeviceCPPurchasedList != other.changeDeviceCPPurchasedList) return false
        if(errorType != other.errorType) return false
        if(errorMessage != other.errorMessage) return false

        return true
    }
    override fun hashCode(): Int {
        var result = procCode.hashCode()

        // On a nullable value, hashCode() resolves to Kotlin's Any?.hashCode(), which returns 0
        // for null, so a missing message or list adds 0 before the next multiply by 31.
        result = 31 * result + procMessage.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + changeDeviceTicketList.hashCode()
        result = 31 * result + changeDeviceCPUsagesList.hashCode()
        result = 31 * result + changeDeviceCPPurchasedList.hashCode()
        result = 31 * result + errorType.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }
    override fun toString():String{
        return "CyroTixDevice(procCode=$procCode, procMessage=$procMessage, status=$status, changeDeviceTicketList=$changeDeviceTicketList, changeDeviceCPUsagesList=$changeDeviceCPUsagesList, changeDeviceCPPurchasedList=${changeDeviceCPPurchasedList}, errorType=$errorType, errorMessage=$errorMessage)"
    }
}
