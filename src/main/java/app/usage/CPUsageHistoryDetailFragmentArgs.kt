/*
 * Navigation arguments for the usage-history detail screen, rebuilt from either a Bundle or a
 * SavedStateHandle. Both factories check ticketKey first, then applicationId, and throw
 * IllegalArgumentException when either is absent or null, so a call missing both reports only
 * ticketKey.
 */
package app.usage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

data class CPUsageHistoryDetailFragmentArgs(
    val ticketKey: Array<MyTicketInfoTicketKey>,
    val applicationId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CPUsageHistoryDetailFragmentArgs {
            // Set before reading so the Bundle can find the MyTicketInfoTicketKey class when
            // unparcelling the array.
            bundle.classLoader = CPUsageHistoryDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("ticketKey")) {
                throw IllegalArgumentException("Required argument \"ticketKey\" is missing and does not have an android:defaultValue")
            } else {
                // Each Parcelable element is cast, so an array holding any other type throws
                // ClassCastException rather than IllegalArgumentException.
                val ticketKey = bundle.getParcelableArray("ticketKey")?.map { it as MyTicketInfoTicketKey }?.toTypedArray()
                // Null here means the key exists but holds null, a case kept apart from the
                // missing-key check above.
                if (ticketKey == null) {
                    throw IllegalArgumentException("Argument \"ticketKey\" is marked as non-null but was passed a null value.")
                } else {
                    // applicationId is required too; an empty string passes, and only absence or
                    // null fails.
                    if (bundle.containsKey("applicationId")) {
                        val applicationId = bundle.getString("applicationId")
                        if (applicationId != null) {
                            return CPUsageHistoryDetailFragmentArgs(ticketKey = ticketKey, applicationId = applicationId)
                        } else {
                            throw IllegalArgumentException("Argument \"applicationId\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CPUsageHistoryDetailFragmentArgs {
            // Same checks as fromBundle against a SavedStateHandle, which the view model uses; no
            // class loader step is taken here.
            if (!savedStateHandle.contains("ticketKey")) {
                throw IllegalArgumentException("Required argument \"ticketKey\" is missing and does not have an android:defaultValue")
            } else {
                // The stored value is read as Array<Parcelable> and each element cast, so other
                // element types fail with ClassCastException.
                val ticketKey = savedStateHandle.get<Array<Parcelable>>("ticketKey")?.map { it as MyTicketInfoTicketKey }?.toTypedArray()
                if (ticketKey == null) {
                    throw IllegalArgumentException("Argument \"ticketKey\" is marked as non-null but was passed a null value")
                } else {
                    if (savedStateHandle.contains("applicationId")) {
                        val applicationId = savedStateHandle.get<String>("applicationId")
                        if (applicationId != null) {
                            return CPUsageHistoryDetailFragmentArgs(ticketKey = ticketKey, applicationId = applicationId)
                        } else {
                            throw IllegalArgumentException("Argument \"applicationId\" is marked as non-null but was passed a null value")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
                    }
                }
            }
        }
    }
}
