/*
 * Holds the two required navigation arguments of the purchase history detail screen, a receipt
 * number and a refund status, and rebuilds them from either a Bundle or a SavedStateHandle. Both
 * factories reject a missing or null value with IllegalArgumentException, so every constructed
 * instance has both fields. Equality and hashing compare the two fields by value.
 */
package payment.history

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import java.io.Serializable

class TicketPurchaseHistoryDetailFragmentArgs(
    val receiptNo: String,
    val refundType: RefundStatusType
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketPurchaseHistoryDetailFragmentArgs) return false

        if (receiptNo != other.receiptNo) return false
        if (refundType != other.refundType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = receiptNo.hashCode()
        // The 31 multiplier mixes the fields. Receipt hash h and refund hash r give 31*h + r,
        // built from the same two fields that equals compares.
        result = 31 * result + refundType.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketPurchaseHistoryDetailFragmentArgs(" +
                "receiptNo=$receiptNo, " +
                "refundType=$refundType" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketPurchaseHistoryDetailFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel the
            // RefundStatusType value.
            bundle.setClassLoader(TicketPurchaseHistoryDetailFragmentArgs::class.java.classLoader)
            val receiptNo: String?
            if (bundle.containsKey("receiptNo")) {
                receiptNo = bundle.getString("receiptNo")
                // A present key holding null fails with the non-null message, while an absent key
                // fails with the missing-argument message.
                if (receiptNo == null) {
                    throw IllegalArgumentException("""Argument "receiptNo" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("""Required argument "receiptNo" is missing and does not have an android:defaultValue""")
            }

            val refundType: RefundStatusType?
            if (bundle.containsKey("refundType")) {
                // This checks the declared type at runtime. A RefundStatusType that is neither
                // Parcelable nor Serializable is refused with UnsupportedOperationException before
                // any read.
                if (Parcelable::class.java.isAssignableFrom(RefundStatusType::class.java) ||
                    Serializable::class.java.isAssignableFrom(RefundStatusType::class.java)
                ) {
                    // bundle.get returns the stored object untyped, and the cast assumes it is a
                    // RefundStatusType.
                    refundType = bundle.get("refundType") as RefundStatusType?
                    if (refundType == null) {
                        throw IllegalArgumentException("""Argument "refundType" is marked as non-null but was passed a null value.""")
                    }
                } else {
                    throw UnsupportedOperationException(
                        "${RefundStatusType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("""Required argument "refundType" is missing and does not have an android:defaultValue""")
            }
            return TicketPurchaseHistoryDetailFragmentArgs(receiptNo, refundType)
        }

        /** The arguments as the view model's saved state holds them: the receipt number and the refund type, both required. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TicketPurchaseHistoryDetailFragmentArgs {
            // Unlike fromBundle, an absent key and a stored null both give the missing-argument
            // message, because get returns null in both cases.
            val receiptNo = savedStateHandle.get<String>("receiptNo")
                ?: throw IllegalArgumentException("""Required argument "receiptNo" is missing and does not have an android:defaultValue""")
            val refundType = savedStateHandle.get<RefundStatusType>("refundType")
                ?: throw IllegalArgumentException("""Required argument "refundType" is missing and does not have an android:defaultValue""")
            return TicketPurchaseHistoryDetailFragmentArgs(receiptNo, refundType)
        }
    }
}
