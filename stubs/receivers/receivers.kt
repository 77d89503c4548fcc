// receivers.Receiver: a library callback interface that app/handler2/CompositeHandler.kt implements; no member of it is
// called or overridden there (a marker).
package receivers

interface Receiver
