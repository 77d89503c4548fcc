/*
 * Describes a ticket kind with a required name and integer price; the code may be null.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketKindInfo(
        val cd: Int? = null,
        val name: String,
        val price: Int
) : Parcelable
