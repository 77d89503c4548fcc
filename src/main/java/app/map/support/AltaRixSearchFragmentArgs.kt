/*
 * Reads the search screen's navigation arguments from a Bundle and holds them as typed, read-only
 * values that compare by value. fromBundle applies the defaults. resultKey is required. showMySpot
 * and showCurrentLocation default to true, showSearchSpot defaults to null, and karteViewId
 * defaults to a fixed string when its key is absent. equals, hashCode and toString cover all five
 * fields.
 */
package app.map.support

import android.os.Bundle
import androidx.navigation.NavArgs

class AltaRixSearchFragmentArgs(
    val resultKey: String,
    val showSearchSpot: String?,
    val karteViewId: String,
    val showMySpot: Boolean,
    val showCurrentLocation: Boolean,
) : NavArgs {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AltaRixSearchFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = AltaRixSearchFragmentArgs::class.java.classLoader
            val __resultKey: String
            // resultKey must be present and non-null. A missing key and an explicit null both
            // throw IllegalArgumentException, with different messages.
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __showMySpot: Boolean
            // getBoolean runs only when the key exists, so an absent flag becomes true rather than
            // getBoolean's own false.
            if (bundle.containsKey("showMySpot")) {
                __showMySpot = bundle.getBoolean("showMySpot")
            } else {
                __showMySpot = true
            }
            val __showCurrentLocation: Boolean
            if (bundle.containsKey("showCurrentLocation")) {
                __showCurrentLocation = bundle.getBoolean("showCurrentLocation")
            } else {
                __showCurrentLocation = true
            }
            val __showSearchSpot: String?
            if (bundle.containsKey("showSearchSpot")) {
                __showSearchSpot = bundle.getString("showSearchSpot")
            } else {
                __showSearchSpot = null
            }
            val __karteViewId: String
            // Only a missing key falls back to the default. A key that is present with a null
            // value still throws.
            if (bundle.containsKey("karteViewId")) {
                __karteViewId = bundle.getString("karteViewId") ?: throw IllegalArgumentException("Argument \"karteViewId\" is marked as non-null but was passed a null value.")
            } else {
                __karteViewId = "TS-050"
            }
            return AltaRixSearchFragmentArgs(__resultKey, __showSearchSpot, __karteViewId, __showMySpot, __showCurrentLocation)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AltaRixSearchFragmentArgs) return false
        if (this.resultKey != other.resultKey) return false
        if (this.showMySpot != other.showMySpot) return false
        if (this.showCurrentLocation != other.showCurrentLocation) return false
        if (this.showSearchSpot != other.showSearchSpot) return false
        if (this.karteViewId != other.karteViewId) return false
        return true
    }

    /**
     * Fields are mixed in the same order that equals checks them. A null showSearchSpot adds 0
     * before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = resultKey.hashCode()
        result = 31 * result + showMySpot.hashCode()
        result = 31 * result + showCurrentLocation.hashCode()
        result = 31 * result + (showSearchSpot?.hashCode() ?: 0)
        result = 31 * result + karteViewId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AltaRixSearchFragmentArgs(resultKey=" + resultKey + ", showMySpot=" +
                showMySpot + ", showCurrentLocation=" + showCurrentLocation +
                ", showSearchSpot=" + showSearchSpot + ", karteViewId=" + karteViewId + ")"
    }
}
