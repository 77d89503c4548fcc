/*
 * Holds the navigation arguments for a facility detail screen and rebuilds them from a Bundle.
 * fromBundle requires facility and rejects a null value for it. karteViewTitle falls back to an
 * empty string when its key is absent, but a key present with null is rejected. equals and
 * hashCode both use the two fields, so argument sets with equal fields compare and hash alike.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.map.Facility
import util.ParcelUtils

class FacilityDetailFragmentArgs(
  val facility: Facility,
  val karteViewTitle: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FacilityDetailFragmentArgs) return false
    if (facility != other.facility) return false
    if (karteViewTitle != other.karteViewTitle) return false
    return true
  }
  override fun hashCode(): Int {
    var result = facility.hashCode()
    // Mixes the two field hashes with the multiplier 31, covering the same fields equals compares.
    result = 31 * result + karteViewTitle.hashCode()
    return result
  }
  override fun toString(): String {
    return "FacilityDetailFragmentArgs(facility=$facility, karteViewTitle=$karteViewTitle)"
  }
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FacilityDetailFragmentArgs {
      val __facility : Facility?
      if (ParcelUtils.hasArgument(bundle, "bundle",
            FacilityDetailFragmentArgs::class.java, "facility")) {
        // The untyped bundle.get cast is allowed only when Facility is Parcelable or Serializable;
        // otherwise UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(Facility::class.java) ||
            Serializable::class.java.isAssignableFrom(Facility::class.java)) {
          __facility = bundle.get("facility") as Facility?
        } else {
          throw UnsupportedOperationException(Facility::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__facility == null) {
          throw IllegalArgumentException("Argument \"facility\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"facility\" is missing and does not have an android:defaultValue")
      }
      val __karteViewTitle : String?
      if (bundle.containsKey("karteViewTitle")) {
        __karteViewTitle = bundle.getString("karteViewTitle")
        if (__karteViewTitle == null) {
          throw IllegalArgumentException("Argument \"karteViewTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        __karteViewTitle = ""
      }
      return FacilityDetailFragmentArgs(__facility, __karteViewTitle)
    }
  }
}
