// q70: kotlinx.coroutines.channels' Channel (the type, its companion's capacities and the Channel(capacity) factory).
package q70

import kotlinx.coroutines.channels.Channel

fun <E> Channel(capacity: Int = kotlinx.coroutines.channels.Channel.RENDEZVOUS): kotlinx.coroutines.channels.Channel<E> =
    kotlinx.coroutines.channels.Channel(capacity)
