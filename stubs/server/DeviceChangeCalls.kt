// Part of the stand-in server (see StandInServer): the ticket server's device change, moving the user's held tickets
// from the device that starts a transfer to another device that receives them, kept in the server's own state.
package server

/**
 * The device change of the user's held tickets (those that the my-ticket answer, [myTickets], lists: tickets and
 * commuter passes). A transfer started by one device (its mobile id) waits until that device stops it or another
 * device receives the tickets; meanwhile the my-ticket answer says so.
 */
class DeviceChangeCalls(private val myTickets: () -> Map<String, Any?>) {
    /** The device that started the waiting transfer; null while none waits. */
    @Volatile
    private var sendingDevice: String? = null

    private fun tickets(answer: Map<String, Any?>): List<Any?> =
        (answer["usingTicketList"] as List<Any?>?).orEmpty() + (answer["purchasedReserveTicketList"] as List<Any?>?).orEmpty()

    /** The held tickets and passes, in the device change answers' fields. */
    private fun moving(): Map<String, Any?> {
        val answer = myTickets()
        return mapOf(
            "change_device_ticket_list" to tickets(answer),
            "change_device_commuter_pass_usages_list" to answer["commuter_pass_usages"],
            "change_device_commuter_pass_purchased_list" to answer["commuter_pass_purchased"],
        )
    }

    /**
     * cyroTixDevice: where the transfer stands for the asking device: 0 none started (error type 1 when nothing is held
     * to move), 1 started by this device, 2 started by another device; with what it moves.
     */
    fun status(input: Map<String, Any?>): Map<String, Any?> {
        val sender = sendingDevice
        val moving = moving()
        val empty = sender == null && (moving["change_device_ticket_list"] as List<*>).isEmpty()
        return moving + mapOf(
            "procCode" to "000", "msg" to null,
            "status" to when (sender) { null -> 0; input["mobile_id"] -> 1; else -> 2 },
            "error_type" to if (empty) 1 else 0, "error_msg" to if (empty) "You hold no tickets to move." else null,
        )
    }

    /** receiveChangeDeviceTicket: what a transfer started by another device brings to the asking one; refused when none waits for it. */
    fun waiting(input: Map<String, Any?>): Map<String, Any?> =
        if (waitsFor(input["mobile_id"])) mapOf("procCode" to "000", "msg" to null) + moving()
        else mapOf("procCode" to "101", "msg" to "No tickets are waiting for this device.")

    /** api/CyroTixDeviceStart: starts moving the held tickets from the device whose mobileId the body gives. */
    fun start(body: Map<String, Any?>): Map<String, Any?> {
        val count = tickets(myTickets()).size
        return when {
            sendingDevice != null -> refusal("A transfer is already waiting.")
            count == 0 -> refusal("You hold no tickets to move.")
            else -> {
                sendingDevice = body["mobileId"] as String?
                done("The transfer of $count tickets started. Receive them on the new device.")
            }
        }
    }

    /** api/CyroTixDeviceCancel: stops the waiting transfer, so the tickets stay where they were. */
    fun cancel(body: Map<String, Any?>): Map<String, Any?> {
        if (sendingDevice == null) return refusal("No transfer is waiting.")
        sendingDevice = null
        return done("The transfer was stopped. The tickets stay on this device.")
    }

    /** api/ReceiveCyroTixDevice: takes the waiting tickets on the device whose mobileId the body gives, ending the transfer. */
    fun receive(body: Map<String, Any?>): Map<String, Any?> {
        if (!waitsFor(body["mobileId"])) return refusal("No tickets are waiting for this device.")
        val count = tickets(myTickets()).size
        sendingDevice = null
        return done("$count tickets were received on this device.")
    }

    /** The my-ticket answer while a transfer waits: the device change flag and its notice, whose button opens the device change. */
    fun withTransfer(answer: Map<String, Any?>): Map<String, Any?> = if (sendingDevice == null) answer else answer + mapOf(
        "is_device_changing" to true,
        "ticket_change_device_notification" to mapOf("msg" to "Your tickets are moving to another device.", "confirm_button" to mapOf("text" to "Check")),
    )

    private fun waitsFor(device: Any?): Boolean = sendingDevice.let { it != null && it != device }

    private fun done(message: String) = mapOf("procCode" to "000", "detailCode" to "0", "msg" to message)

    private fun refusal(message: String) = mapOf("procCode" to "101", "detailCode" to "E101", "msg" to message)

    companion object {
        const val SCHEMA = """
extend type Query { cyroTixDevice(input: CyroTixDeviceInput!): CyroTixDevice
  receiveChangeDeviceTicket(input: ReceiveChangeDeviceTicketInput!): ReceiveChangeDeviceTicket }
input CyroTixDeviceInput { mobile_id: String }
input ReceiveChangeDeviceTicketInput { mobile_id: String }
type CyroTixDevice { procCode: String! msg: String status: Int! change_device_ticket_list: [MyTicketInfo]
  change_device_commuter_pass_usages_list: [PassUsage] change_device_commuter_pass_purchased_list: [PassPurchased] error_type: Int! error_msg: String }
type ReceiveChangeDeviceTicket { procCode: String! msg: String change_device_ticket_list: [MyTicketInfo]
  change_device_commuter_pass_usages_list: [PassUsage] change_device_commuter_pass_purchased_list: [PassPurchased] }
"""
    }
}
