/*
 * Rebuilds the collection screen's arguments from a navigation Bundle. pagerType must be present
 * and non-null, or the call throws. isNavigationBottomBar falls back to true only when its key is
 * absent. The saved-state factory below applies the same rules to a view model's SavedStateHandle.
 */
package app.mycollection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag

data class MyCollectionFragmentArgs(
    val pagerType: SelectCollectionPagerTag,
    val isNavigationBottomBar: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyCollectionFragmentArgs {
            // The Bundle's class loader is set to this class's loader so that it can unparcel the
            // tag type.
            bundle.classLoader = MyCollectionFragmentArgs::class.java.classLoader
            val __pagerType : SelectCollectionPagerTag?
            if (bundle.containsKey("pagerType")) {
                // The check runs on the declared type, not on the stored value, so any Parcelable,
                // Serializable or enum tag type passes. Any other type throws before the Bundle is
                // read.
                if (Parcelable::class.java.isAssignableFrom(SelectCollectionPagerTag::class.java) ||
                        Serializable::class.java.isAssignableFrom(SelectCollectionPagerTag::class.java)) {
                    // A value of some other type stored under "pagerType" makes this cast throw
                    // ClassCastException.
                    __pagerType = bundle.get("pagerType") as SelectCollectionPagerTag?
                } else {
                    throw UnsupportedOperationException(SelectCollectionPagerTag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null gets its own error, separate from the
                // missing-key error below.
                if (__pagerType == null) {
                    throw IllegalArgumentException("Argument \"pagerType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pagerType\" is missing and does not have an android:defaultValue")
            }
            val __isNavigationBottomBar : Boolean
            // An explicit false in the Bundle is kept; only a missing key gives true.
            if (bundle.containsKey("isNavigationBottomBar")) {
                __isNavigationBottomBar = bundle.getBoolean("isNavigationBottomBar")
            } else {
                __isNavigationBottomBar = true
            }
            return MyCollectionFragmentArgs(__pagerType, __isNavigationBottomBar)
        }

        /** The same arguments as a view model's saved state holds them: pagerType required, the bar shown unless told. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyCollectionFragmentArgs = MyCollectionFragmentArgs(
            savedStateHandle.get<SelectCollectionPagerTag>("pagerType")
                ?: throw IllegalArgumentException("Required argument \"pagerType\" is missing or null"),
            savedStateHandle.get<Boolean>("isNavigationBottomBar") ?: true,
        )
    }
}
