package app.ticket.events

import ticket.ReplaceItem2

/*
Coroutine body that
 creates a CameraEvent with the stored ReplaceItem2 property and sends it to the eventChannel
 */
class EmitItemLambda(
    private val viewModel: MyTicketViewModel,
    private val item: ReplaceItem2,
    private val variant: Int
) {
    /**
     * send suspends while eventChannel has no room; the event carries only item.
     */
    suspend fun invoke() {
        val newEvent = CameraEvent(item)
        viewModel.eventChannel.send(newEvent)
    }
}
