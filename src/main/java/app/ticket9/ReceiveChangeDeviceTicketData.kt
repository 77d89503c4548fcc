/*
 * A BffData wrapper around one ReceiveChangeDeviceTicket; equality and the hash pass straight
 * through to it.
 */
package app.ticket9

import app.bff.param.BffData

data class ReceiveChangeDeviceTicketData(
    val receiveChangeDeviceTicket: ReceiveChangeDeviceTicket
) : BffData {
    override fun toString(): String {
        // The printed label is plain Data, the same prefix TicketPurchaseData uses, so log lines
        // need the field name to tell them apart.
        return "Data(receiveChangeDeviceTicket=$receiveChangeDeviceTicket)"
    }

    override fun hashCode(): Int {
        return receiveChangeDeviceTicket.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiveChangeDeviceTicketData) return false

        if (receiveChangeDeviceTicket != other.receiveChangeDeviceTicket) return false

        return true
    }
}
