/*
 * Builds the navigation action that carries a ticket's own info instead of catalog info.
 * myTicketInfo and myTicketMode come from the caller, while termsOfUse, catalogInfo and
 * usingTicketDetail are written as null and isActivated as true. Each read of arguments makes a
 * new Bundle and chooses the Parcelable or Serializable put method by checking each argument class
 * with isAssignableFrom. It throws UnsupportedOperationException if the class of myTicketInfo,
 * termsOfUse or catalogInfo is neither. Equality and hashing depend only on the two
 * caller-supplied values.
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

class ActionUsingTicketFragmentSelfPopToMyTicketFragment(
    public val myTicketInfo: MyTicketInfo?,
    public val myTicketMode: MyTicketMode,
) : NavDirections {
    /**
     * Resource id of the action in the navigation graph; it is the same for every instance.
     */
    public override val actionId: Int =
        R.id.action_usingTicketFragment_self_pop_to_myTicketFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // myTicketInfo is nullable, but a null still creates the key, so containsKey-based
            // readers such as CatalogTicketFragmentArgs.fromBundle accept the bundle.
            if (Parcelable::class.java.isAssignableFrom(MyTicketInfo::class.java)) {
                result.putParcelable("myTicketInfo", this.myTicketInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MyTicketInfo::class.java)) {
                result.putSerializable("myTicketInfo", this.myTicketInfo as Serializable?)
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
                // catalogInfo is written as an explicit null here, whereas
                // ActionUsingTicketFragmentSelfPopToCatalogTicketFragment fills catalogInfo and
                // nulls myTicketInfo instead.
                result.putParcelable("catalogInfo", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TicketCatalogInfo::class.java)) {
                result.putSerializable("catalogInfo", null as Serializable?)
            } else {
                throw UnsupportedOperationException(TicketCatalogInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(UsingTicketDetail::class.java)) {
                result.putParcelable("usingTicketDetail", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UsingTicketDetail::class.java)) {
                result.putSerializable("usingTicketDetail", null as Serializable?)
            }
            // The flag is constant, so it takes no part in equals and adds the same 1231 term to
            // every hash.
            result.putBoolean("isActivated", true)
            if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
                result.putParcelable("myTicketMode", this.myTicketMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
                result.putSerializable("myTicketMode", this.myTicketMode as Serializable)
            }
            return result
        }

    /**
     * Two actions are equal when their ticket info and mode match; the four fixed arguments cannot
     * differ.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionUsingTicketFragmentSelfPopToMyTicketFragment) return false

        if (myTicketInfo != other.myTicketInfo) return false
        if (myTicketMode != other.myTicketMode) return false

        return true
    }

    public override fun hashCode(): Int {
        // Hash of the full argument list, with the fixed null and true arguments folded in
        var result = (myTicketInfo?.hashCode() ?: 0) * 923521
        result = 31 * (result + true.hashCode())
        result = result + (myTicketMode.hashCode())
        return result
    }

    /**
     * Shows all six arguments, including the fixed nulls and true, in bundle order.
     */
    public override fun toString(): String =
        "ActionUsingTicketFragmentSelfPopToMyTicketFragment(myTicketInfo=${myTicketInfo}, termsOfUse=null, catalogInfo=null, usingTicketDetail=null, isActivated=true, myTicketMode=${myTicketMode})"
}
