package app.coroutines

/** Holds the channel into which DispatchLambda kind 0 sends the tab back-stack reset event ([ApiService]). */
class ResetEventSender(val channel: kotlinx.coroutines.channels.SendChannel<Any?>)
