/*
 * Holds the required array of ticket keys for the usage history detail screen and rebuilds it from
 * a Bundle or a SavedStateHandle. Both factories fail with IllegalArgumentException when the array
 * is absent or null. Hashing and toString work from the array's contents.
 */
package payment.history

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

class TicketUsageHistoryDetailFragmentArgs(
    val ticketKey: Array<MyTicketInfoTicketKey>
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketUsageHistoryDetailFragmentArgs) return false

        if (ticketKey != other.ticketKey) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode hashes the elements, so the hash depends on the keys themselves and not
        // on which array object holds them.
        return ticketKey.contentHashCode()
    }

    override fun toString(): String {
        return "TicketUsageHistoryDetailFragmentArgs(" +
                "ticketKey=${ticketKey.contentToString()}" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketUsageHistoryDetailFragmentArgs {
            bundle.setClassLoader(TicketUsageHistoryDetailFragmentArgs::class.java.classLoader)
            val ticketKey: Array<MyTicketInfoTicketKey>?
            if (bundle.containsKey("ticketKey")) {
                // The Bundle stores the keys as a Parcelable array, so they are copied element by
                // element into a typed array. Any element that is not a MyTicketInfoTicketKey
                // makes the cast throw ClassCastException.
                val __ticketKey = bundle.getParcelableArray("ticketKey")
                ticketKey = if (__ticketKey != null) {
                    // For example, a stored array of 3 Parcelables gives a new array of size 3,
                    // with elements 0 to 2 cast in order.
                    Array<MyTicketInfoTicketKey>(__ticketKey.size) { __ticketKey[it] as MyTicketInfoTicketKey }
                } else {
                    null
                }
                if (ticketKey == null) {
                    throw IllegalArgumentException("""Argument "ticketKey" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("""Required argument "ticketKey" is missing and does not have an android:defaultValue""")
            }
            return TicketUsageHistoryDetailFragmentArgs(ticketKey)
        }

        /** The arguments as the view model's saved state holds them: the ticket keys, required. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TicketUsageHistoryDetailFragmentArgs {
            // The saved state also holds a Parcelable array, so it is copied and cast the same way
            // as in fromBundle. An empty array passes and yields zero keys.
            val keys = savedStateHandle.get<Array<Parcelable>>("ticketKey")
                ?: throw IllegalArgumentException("""Required argument "ticketKey" is missing and does not have an android:defaultValue""")
            return TicketUsageHistoryDetailFragmentArgs(Array(keys.size) { keys[it] as MyTicketInfoTicketKey })
        }
    }
}
