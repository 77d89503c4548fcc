/*
 * Describes one navigation action to the PriveLix detail screen. Its four fields are packed into a
 * new Bundle each time arguments is read, under keys equal to the property names, and the
 * navigation component reads that Bundle along with the action ID.
 */
package app.myticket.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import java.io.Serializable

data class ActionMyTicketToPriveLixDetailFragment(
    val receiptNo: String,
    val refundType: RefundStatusType,
    val passCd: String,
    val applicationId: String,
) : NavDirections {
    override val actionId get() = R.id.actionMyTicketToPriveLixDetailFragment
    override val arguments: Bundle
        get() {
            val result = android.os.Bundle()
            result.putString("receiptNo", this.receiptNo)
            // The check is made against the declared class, not the value, so every instance takes
            // the same branch. A Kotlin enum is Serializable and would take the second branch,
            // while a type with neither interface makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(RefundStatusType::class.java)) {
                result.putParcelable("refundType", this.refundType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RefundStatusType::class.java)) {
                result.putSerializable("refundType", this.refundType as Serializable)
            } else {
                throw UnsupportedOperationException(RefundStatusType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putString("passCd", this.passCd)
            result.putString("applicationId", this.applicationId)
            return result
        }
}
