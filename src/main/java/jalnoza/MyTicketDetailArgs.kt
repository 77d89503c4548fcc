/*
 * Holds the ticket detail screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle requires the myTicketInfo key to be present, though its value may be null. It checks
 * that both argument types are Parcelable or Serializable, and it defaults myTicketMode to
 * MyTicketMode.Default when that key is absent. Equality and hashing use both properties, so two
 * instances with equal info and mode compare equal.
 */
package jalnoza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

class MyTicketDetailArgs(val myTicketInfo: MyTicketInfo?, val myTicketMode: MyTicketMode) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyTicketDetailArgs) return false

        if (myTicketInfo != other.myTicketInfo) return false
        if (myTicketMode != other.myTicketMode) return false

        return true
    }

    override fun hashCode(): Int {
        // A null myTicketInfo contributes 0; the mode's hash is then folded in with the multiplier
        // 31.
        var result = myTicketInfo?.hashCode() ?: 0
        result = 31 * result + myTicketMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "CPUsingFragmentArgs(myTicketInfo=" + myTicketInfo + ", myTicketMode=" + myTicketMode + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyTicketDetailArgs {
            // Sets the class loader before any value is read, so the custom objects stored in the
            // bundle can be unmarshalled.
            bundle.setClassLoader(MyTicketDetailArgs::class.java.classLoader)
            if (!bundle.containsKey("myTicketInfo")) {
                throw IllegalArgumentException("Required argument \"myTicketInfo\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(MyTicketInfo::class.java) &&
                !Serializable::class.java.isAssignableFrom(MyTicketInfo::class.java)
            ) {
                throw UnsupportedOperationException(MyTicketInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key that holds null gives a null myTicketInfo; a value of any other type
            // fails the cast with ClassCastException.
            val myTicketInfo: MyTicketInfo? = bundle.get("myTicketInfo") as MyTicketInfo?

            val myTicketMode: MyTicketMode =
                if (bundle.containsKey("myTicketMode")) {
                    if (!Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java) &&
                        !Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)
                    ) {
                        throw UnsupportedOperationException(MyTicketMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // Unlike myTicketInfo, a mode key that is present but null is rejected.
                    bundle.get("myTicketMode") as MyTicketMode?
                        ?: throw IllegalArgumentException("Argument \"myTicketMode\" is marked as non-null but was passed a null value.")
                } else {
                    MyTicketMode.Default
                }

            return MyTicketDetailArgs(
                myTicketInfo = myTicketInfo,
                myTicketMode = myTicketMode
            )
        }
    }
}
