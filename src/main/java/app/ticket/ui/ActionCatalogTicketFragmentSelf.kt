/*
 * Describes one navigation action. The data class holds its arguments. Each time `arguments` is
 * read, it packs them into a new Bundle under fixed keys, and `actionId` supplies the action's
 * resource id. Each object argument is stored as Parcelable or Serializable, depending on which
 * interface its declared class implements, so the choice is the same for every instance.
 */
package app.ticket.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

/**
 * myTicketInfo and myTicketMode have no default and must always be passed, even when myTicketInfo
 * is null. termsOfUse falls back to null and isActivated to true.
 */
data class ActionCatalogTicketFragmentSelf(
    val myTicketInfo: MyTicketInfo?,
    val termsOfUse: TicketTermsOfUse? = null,
    val isActivated: Boolean = true,
    val myTicketMode: MyTicketMode,
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test looks at the class, not the value. So a null myTicketInfo still takes this
            // branch and is stored as a null entry under its key.
            if (Parcelable::class.java.isAssignableFrom(MyTicketInfo::class.java)) {
                result.putParcelable("myTicketInfo", this.myTicketInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MyTicketInfo::class.java)) {
                result.putSerializable("myTicketInfo", this.myTicketInfo as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    MyTicketInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)) {
                result.putParcelable("termsOfUse", this.termsOfUse as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)) {
                result.putSerializable("termsOfUse", this.termsOfUse as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    TicketTermsOfUse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("isActivated", this.isActivated)
            // Unlike the two checks above, there is no throwing branch here. If MyTicketMode
            // implemented neither interface, the myTicketMode key would simply be absent from the
            // bundle.
            if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
                result.putParcelable("myTicketMode", this.myTicketMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
                result.putSerializable("myTicketMode", this.myTicketMode as Serializable)
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_catalogTicketFragment_self
}
