/*
 * Describes one payment option entry, with its display texts and whether it is selected.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentList(
    val sequence: Int,
    val payMeansCode: Int?,
    val payMeansDetailCode: String? = null,
    val title: String,
    val contents: String,
    val isSelected: Boolean
) : Parcelable
