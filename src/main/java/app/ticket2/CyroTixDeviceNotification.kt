/*
 * Pairs a required message with a ConfirmButton; toString prints a different class name.
 */
package app.ticket2

data class CyroTixDeviceNotification(
    val msg: String,
    val confirmButton: ConfirmButton
) {
    override fun toString(): String {
        return "Ticket_change_device_notification(msg=$msg, confirm_button=$confirmButton)"
    }
}
