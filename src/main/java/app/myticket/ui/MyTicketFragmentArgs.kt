/*
 * Reads the three arguments of the my-ticket screen from either a navigation Bundle or a
 * SavedStateHandle, with the same defaults in both: false, true and MyTicketMode.Default. A
 * missing key takes its default, while a myTicketMode key present with a null value is rejected
 * with IllegalArgumentException. For example, a Bundle holding only isNavigationBottomBar set to
 * false yields false, false and Default.
 */
package app.myticket.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import java.io.Serializable

data class MyTicketFragmentArgs(
    val isFromCouponInputFragment: Boolean,
    val isNavigationBottomBar: Boolean,
    val myTicketMode: MyTicketMode
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyTicketFragmentArgs {
            // The class loader is set before any value is read, so that a Parcelable mode can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(MyTicketFragmentArgs::class.java.classLoader)
            val tmpIsFromCouponInputFragment: Boolean
            if (bundle.containsKey("isFromCouponInputFragment")) {
                // getBoolean returns false when the stored value is not a Boolean, so a wrongly
                // typed entry reads as false, not as the default.
                tmpIsFromCouponInputFragment = bundle.getBoolean("isFromCouponInputFragment")
            } else {
                tmpIsFromCouponInputFragment = false
            }

            val tmpIsNavigationBottomBar: Boolean
            if (bundle.containsKey("isNavigationBottomBar")) {
                tmpIsNavigationBottomBar = bundle.getBoolean("isNavigationBottomBar")
            } else {
                tmpIsNavigationBottomBar = true
            }

            val tmpMyTicketMode: MyTicketMode
            if (bundle.containsKey("myTicketMode")) {
                // This test depends only on the class, so it gives the same answer on every call.
                // A type with neither interface would make every Bundle containing the key throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java) || Serializable::class.java.isAssignableFrom(
                        MyTicketMode::class.java
                    )
                ) {
                    // A key stored with null passes the safe cast and reaches the elvis throw
                    // instead of the default.
                    tmpMyTicketMode = (bundle.get("myTicketMode") as MyTicketMode?)
                        ?: throw IllegalArgumentException("Argument \"myTicketMode\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException("${MyTicketMode::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                tmpMyTicketMode = MyTicketMode.Default
            }

            return MyTicketFragmentArgs(
                tmpIsFromCouponInputFragment,
                tmpIsNavigationBottomBar,
                tmpMyTicketMode
            )
        }

        /** The same arguments from the view model's saved state (the navigation arguments it starts with), with the same defaults. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyTicketFragmentArgs = MyTicketFragmentArgs(
            savedStateHandle.get<Boolean>("isFromCouponInputFragment") ?: false,
            savedStateHandle.get<Boolean>("isNavigationBottomBar") ?: true,
            if (savedStateHandle.contains("myTicketMode")) {
                // A null stored here throws, whereas the Boolean entries above fall back to their
                // defaults on a stored null.
                savedStateHandle.get<MyTicketMode>("myTicketMode")
                    ?: throw IllegalArgumentException("Argument \"myTicketMode\" is marked as non-null but was passed a null value.")
            } else {
                MyTicketMode.Default
            }
        )
    }
}
