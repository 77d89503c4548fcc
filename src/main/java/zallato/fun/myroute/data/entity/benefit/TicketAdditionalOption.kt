/*
 * Parcelable option record: cd and kind are required, while text and usageGuideUrl may be null.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketAdditionalOption(
    val cd: Int,
    val kind: Int,
    val text: String?,
    val usageGuideUrl: String?
) : Parcelable
