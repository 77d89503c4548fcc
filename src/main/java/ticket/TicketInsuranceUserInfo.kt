/*
 * Holds a user's code, names and required usage kind; firstName and lastName stay mutable and
 * default to empty.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketInsuranceUserInfo(
        val cd: Int?,
        val name: String?,
        val displayName: String?,
        var firstName: String? = "",
        var lastName: String? = "",
        val usagekind: Int
) : Parcelable
