/*
 * Reads the ticket list screen's single required argument, an int array of ticket ids, from a
 * Bundle. It also gives the wrapper equality, hashing and text output based on that array.
 */
package app.map.support

import android.os.Bundle
import androidx.navigation.NavArgs

data class RouteTicketListFragmentArgs(
    val ticketIdList: IntArray
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RouteTicketListFragmentArgs {
            bundle.setClassLoader(RouteTicketListFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null both throw IllegalArgumentException, while an
            // empty array is accepted.
            if (bundle.containsKey("ticketIdList")) {
                val ticketIdList: IntArray? = bundle.getIntArray("ticketIdList")
                if (ticketIdList != null) {
                    return RouteTicketListFragmentArgs(ticketIdList)
                } else {
                    throw IllegalArgumentException("Argument \"ticketIdList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketIdList\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteTicketListFragmentArgs) return false
        // The arrays are compared by reference
        if (ticketIdList != other.ticketIdList) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash comes from the array contents, so two wrappers over arrays holding the same ids
        // get the same hash.
        return ticketIdList.contentHashCode()
    }

    override fun toString(): String {
        // contentToString prints the elements, for example [3, 7], rather than the array's
        // identity.
        return "RouteTicketListFragmentArgs(ticketIdList=${ticketIdList.contentToString()})"
    }
}
