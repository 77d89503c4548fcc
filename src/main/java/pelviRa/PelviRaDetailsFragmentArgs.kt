/*
 * Holds the four required arguments of the details destination and rebuilds them from a Bundle or
 * a SavedStateHandle. fromBundle reads the keys in the order receiptNo, refundType, passCd,
 * applicationId and throws on the first one that is absent or null, so a partial bundle never
 * yields an instance. fromSavedStateHandle copies every handle entry into a Bundle and reuses
 * fromBundle.
 */
package pelviRa

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import java.io.Serializable

public data class PelviRaDetailsFragmentArgs(
  public val receiptNo: String,
  public val refundType: RefundStatusType,
  public val passCd: String,
  public val applicationId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PelviRaDetailsFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable values such as
      // refundType are resolved with this class's loader.
      bundle.classLoader = PelviRaDetailsFragmentArgs::class.java.classLoader
      // Example: a bundle with receiptNo and refundType but no passCd passes the first two checks
      // and throws IllegalArgumentException at the passCd check.
      val __receiptNo : String?
      if (bundle.containsKey("receiptNo")) {
        __receiptNo = bundle.getString("receiptNo")
        if (__receiptNo == null) {
          throw IllegalArgumentException("Argument \"receiptNo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receiptNo\" is missing and does not have an android:defaultValue")
      }
      val __refundType : RefundStatusType?
      if (bundle.containsKey("refundType")) {
        // A type that is neither Parcelable nor Serializable throws UnsupportedOperationException
        // here even when the key is present; otherwise the stored value is cast, and a value of
        // another type throws ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(RefundStatusType::class.java) ||
            Serializable::class.java.isAssignableFrom(RefundStatusType::class.java)) {
          __refundType = bundle.get("refundType") as RefundStatusType?
        } else {
          throw UnsupportedOperationException(RefundStatusType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__refundType == null) {
          throw IllegalArgumentException("Argument \"refundType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refundType\" is missing and does not have an android:defaultValue")
      }
      val __passCd : String?
      if (bundle.containsKey("passCd")) {
        __passCd = bundle.getString("passCd")
        if (__passCd == null) {
          throw IllegalArgumentException("Argument \"passCd\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"passCd\" is missing and does not have an android:defaultValue")
      }
      val __applicationId : String?
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getString("applicationId")
        if (__applicationId == null) {
          throw IllegalArgumentException("Argument \"applicationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
      }
      // Keys in the bundle beyond these four are ignored.
      return PelviRaDetailsFragmentArgs(__receiptNo, __refundType, __passCd, __applicationId)
    }

    /** The same arguments as the view model's saved state holds them (the destination's arguments). */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PelviRaDetailsFragmentArgs =
        fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
  }
}
