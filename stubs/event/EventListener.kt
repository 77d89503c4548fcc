// Stand-in: event.EventListener and its event.Event, an SDK event callback that app/reservation/DispatchingCallback
// implements (one member, onEvent(Event?)); no served interface of that name and form is known, so only that member.
package event

interface Event

interface EventListener {
    fun onEvent(event: Event?)
}
