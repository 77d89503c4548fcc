// q70: kotlinx.coroutines.channels' send (m) and trySend (l) under their renamed names.
package q70

import kotlinx.coroutines.channels.SendChannel

suspend fun <E> SendChannel<E>.m(element: E) = send(element)

fun <E> SendChannel<E>.l(element: E) = trySend(element)
