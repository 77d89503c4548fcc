// receivers.Receiver: a library callback interface that app/handler2/CompositeHandler.kt implements; no member of it is
// called or overridden there (a marker). ReceiverHolder: R8's merged receiver app.fragment2.MultiActionReceiver (kind 10,
// the date change) under the name app/ticket/ui/ActionDispatcher.kt builds it by.
package receivers

interface Receiver

typealias ReceiverHolder = app.fragment2.MultiActionReceiver
