/*
 * Describes one navigation action as an androidx NavDirections value: an action id plus a Bundle
 * of six arguments. Only the catalog info and the ticket mode come from the caller; every other
 * argument is filled with a fixed null or true. The arguments getter builds a new Bundle on each
 * read and picks putParcelable or putSerializable for each argument type by reflection. equals and
 * hashCode depend only on the two caller values, so two instances built from the same inputs
 * compare and hash alike.
 */
package app.ticket.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

/**
 * catalogInfo may be null, and a null is then stored in the bundle as a null entry; myTicketMode
 * cannot be null.
 */
class ActionUsingTicketFragmentSelfPopToCatalogTicketFragment(
    public val catalogInfo: TicketCatalogInfo?,
    public val myTicketMode: MyTicketMode,
) : NavDirections {
    /**
     * The navigation controller resolves this resource id against the navigation graph to find the
     * action to run.
     */
    public override val actionId: Int =
        R.id.action_usingTicketFragment_self_pop_to_catalogTicketFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // A type that implements Parcelable takes the putParcelable path even if it is also
            // Serializable. The null entry is written on purpose: readers such as
            // CatalogTicketFragmentArgs.fromBundle test containsKey and throw when a required key
            // is absent.
            if (Parcelable::class.java.isAssignableFrom(MyTicketInfo::class.java)) {
                result.putParcelable("myTicketInfo", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MyTicketInfo::class.java)) {
                result.putSerializable("myTicketInfo", null as Serializable?)
            } else {
                throw UnsupportedOperationException(MyTicketInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)) {
                result.putParcelable("termsOfUse", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)) {
                result.putSerializable("termsOfUse", null as Serializable?)
            } else {
                throw UnsupportedOperationException(TicketTermsOfUse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(TicketCatalogInfo::class.java)) {
                result.putParcelable("catalogInfo", this.catalogInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TicketCatalogInfo::class.java)) {
                result.putSerializable("catalogInfo", this.catalogInfo as Serializable?)
            } else {
                throw UnsupportedOperationException(TicketCatalogInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(UsingTicketDetail::class.java)) {
                result.putParcelable("usingTicketDetail", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UsingTicketDetail::class.java)) {
                result.putSerializable("usingTicketDetail", null as Serializable?)
            }
            // isActivated is fixed at true for this action, so a reader that would otherwise
            // default it to false sees true.
            result.putBoolean("isActivated", true)
            if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
                result.putParcelable("myTicketMode", this.myTicketMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
                result.putSerializable("myTicketMode", this.myTicketMode as Serializable)
            }
            return result
        }

    /**
     * Only the two constructor values are compared, because every other argument is the same
     * constant in every instance.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionUsingTicketFragmentSelfPopToCatalogTicketFragment) return false

        if (catalogInfo != other.catalogInfo) return false
        if (myTicketMode != other.myTicketMode) return false

        return true
    }

    public override fun hashCode(): Int {
        // Hash of the full argument list, with the fixed null and true arguments folded in
        var result = (catalogInfo?.hashCode() ?: 0) * 961
        result = 31 * (result + true.hashCode())
        result = result + (myTicketMode.hashCode())
        return result
    }

    /**
     * Lists all six arguments, fixed ones included, in the order the bundle is filled.
     */
    public override fun toString(): String =
        "ActionUsingTicketFragmentSelfPopToCatalogTicketFragment(myTicketInfo=null, termsOfUse=null, catalogInfo=${catalogInfo}, usingTicketDetail=null, isActivated=true, myTicketMode=${myTicketMode})"
}
