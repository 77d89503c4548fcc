/*
 * Rebuilds the success screen's navigation arguments from either a Bundle or a SavedStateHandle,
 * and both factories apply the same rules. successData is required and non-null. A missing key, a
 * stored null, or a type that is neither Parcelable nor Serializable each throws an exception
 * instead of returning a partly filled object. resultKey is optional and falls back to null. The
 * ViewModel calls the SavedStateHandle factory while it is being constructed.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess
import java.io.Serializable

/**
 * Holds the values the screen was opened with; resultKey is the only field with a default.
 */
data class MultipleCouponUsageSuccessFragmentArgs(
    val successData: MultipleCouponUsageSuccess,
    val resultKey: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultipleCouponUsageSuccessFragmentArgs {
            // The Bundle needs the app's class loader to unmarshal a custom Parcelable or
            // Serializable value such as MultipleCouponUsageSuccess; without it, reading
            // successData can fail to find the class.
            bundle.classLoader = MultipleCouponUsageSuccessFragmentArgs::class.java.classLoader
            val __successData: MultipleCouponUsageSuccess?
            if (bundle.containsKey("successData")) {
                // The check tests the class itself, not the stored value, so for a given build it
                // either always passes or always throws the UnsupportedOperationException below.
                if (Parcelable::class.java.isAssignableFrom(MultipleCouponUsageSuccess::class.java) || Serializable::class.java.isAssignableFrom(
                        MultipleCouponUsageSuccess::class.java
                    )
                ) {
                    __successData =
                        bundle.get("successData") as MultipleCouponUsageSuccess?
                    if (__successData == null) {
                        throw IllegalArgumentException("Argument \"successData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        MultipleCouponUsageSuccess::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"successData\" is missing and does not have an android:defaultValue")
            }
            return MultipleCouponUsageSuccessFragmentArgs(
                successData = __successData,
                resultKey = if (bundle.containsKey("resultKey")) bundle.getString("resultKey") else null
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MultipleCouponUsageSuccessFragmentArgs {
            // Mirrors fromBundle check by check; only the source of the values differs, and there
            // is no class-loader step.
            val __successData: MultipleCouponUsageSuccess?
            if (savedStateHandle.contains("successData")) {
                if (Parcelable::class.java.isAssignableFrom(MultipleCouponUsageSuccess::class.java) || Serializable::class.java.isAssignableFrom(
                        MultipleCouponUsageSuccess::class.java
                    )
                ) {
                    __successData = savedStateHandle.get<MultipleCouponUsageSuccess?>("successData")
                    if (__successData == null) {
                        throw IllegalArgumentException("Argument \"successData\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(
                        MultipleCouponUsageSuccess::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"successData\" is missing and does not have an android:defaultValue")
            }
            return MultipleCouponUsageSuccessFragmentArgs(
                successData = __successData,
                resultKey = if (savedStateHandle.contains("resultKey")) savedStateHandle.get<String?>("resultKey") else null
            )
        }
    }
}
