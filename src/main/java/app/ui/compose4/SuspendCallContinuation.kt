/*
 * Forwards its suspend run to owner by handling a null event.
 */
package app.ui.compose4

class SuspendCallContinuation(val owner: SuspendOwner) {

    suspend fun run() {
        owner.handleEvent(null)
    }

}
