/*
 * Rebuilds the arguments of the ticket-buying bottom sheet from a Bundle and requires a non-null
 * campaignList.
 */
package app.ticket.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.value.CampaignList

data class TicketBuyingBottomSheetDialogArgs(
    val campaignList: CampaignList
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketBuyingBottomSheetDialogArgs {
            // Bundle contents are unmarshalled lazily. The class loader is set first so that app
            // classes such as CampaignList can be found when the value is read.
            bundle.classLoader = TicketBuyingBottomSheetDialogArgs::class.java.classLoader
            val __campaignList : CampaignList?
            if (bundle.containsKey("campaignList")) {
                if (Parcelable::class.java.isAssignableFrom(CampaignList::class.java) ||
                    Serializable::class.java.isAssignableFrom(CampaignList::class.java)) {
                    // If the stored value is of another type, this cast throws ClassCastException.
                    __campaignList = bundle.get("campaignList") as CampaignList?
                } else {
                    throw UnsupportedOperationException("${CampaignList::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__campaignList == null) {
                    throw IllegalArgumentException("Argument \"campaignList\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a stored null both end in IllegalArgumentException, so callers
                // must always put a non-null campaignList.
                throw IllegalArgumentException("Required argument \"campaignList\" is missing and does not have an android:defaultValue")
            }
            return TicketBuyingBottomSheetDialogArgs(__campaignList
        )
        }
    }
}
