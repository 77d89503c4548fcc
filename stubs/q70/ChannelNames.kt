// q70: kotlinx.coroutines.channels' SendChannel (x_2) and Channel (h_2) under their renamed names; m is send, l trySend.
package q70

import kotlinx.coroutines.channels.SendChannel

suspend fun <E> SendChannel<E>.m(element: E) = send(element)

fun <E> SendChannel<E>.l(element: E) = trySend(element)
