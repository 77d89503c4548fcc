// q70: kotlinx.coroutines.channels' SendChannel (x_2) and Channel (h_2) under their renamed names; m is send, l trySend.
package q70

typealias x_2<E> = kotlinx.coroutines.channels.SendChannel<E>
typealias h_2<E> = kotlinx.coroutines.channels.Channel<E>

suspend fun <E> x_2<E>.m(element: E) = send(element)

fun <E> x_2<E>.l(element: E) = trySend(element)
