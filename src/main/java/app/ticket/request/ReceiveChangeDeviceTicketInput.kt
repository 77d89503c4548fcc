package app.ticket.request

class ReceiveChangeDeviceTicketInput(
    val mobileId: String
) {
    /**
     * Same shape as CyroTixDeviceInput, but the type check keeps instances of the two classes
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiveChangeDeviceTicketInput) return false
        if (mobileId != other.mobileId) return false
        return true
    }

    override fun hashCode(): Int {
        return mobileId.hashCode()
    }

    override fun toString(): String {
        return "ReceiveChangeDeviceTicketInput(mobile_id=$mobileId)"
    }
}
