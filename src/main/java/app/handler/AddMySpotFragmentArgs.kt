/*
 * Reads and holds the arguments of the add-my-spot screen. fromBundle checks each key in turn and
 * builds the instance, throwing as soon as a required argument is missing or null;
 * fromSavedStateHandle copies the handle's entries into a Bundle and goes through the same path.
 * spotName, spotAddress, spotFixName, spotPosition and category are required, while mySpot and
 * searchResult fall back to null. equals and hashCode take all seven fields into account.
 */
package app.handler

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.view.fragment.map.SearchResult

class AddMySpotFragmentArgs(
    public val spotName: String,
    public val spotAddress: String,
    public val spotFixName: Boolean,
    public val spotPosition: Int,
    public val category: MySpotCategory,
    public val mySpot: MySpot?,
    public val searchResult: SearchResult?
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AddMySpotFragmentArgs {
            // The class loader is set before any get call so that Parcelable or Serializable
            // values of app classes can be unmarshalled with a loader that knows those classes.
            bundle.classLoader = AddMySpotFragmentArgs::class.java.classLoader
            val __spotName : String
            if (bundle.containsKey("spotName")) {
                // Both a missing key and a key stored with a null value are rejected, because the
                // field is non-null.
                __spotName = bundle.getString("spotName") ?:
                        throw IllegalArgumentException("Argument \"spotName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"spotName\" is missing and does not have an android:defaultValue")
            }
            val __spotAddress : String
            if (bundle.containsKey("spotAddress")) {
                __spotAddress = bundle.getString("spotAddress") ?:
                        throw IllegalArgumentException("Argument \"spotAddress\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"spotAddress\" is missing and does not have an android:defaultValue")
            }
            val __spotFixName : Boolean
            if (bundle.containsKey("spotFixName")) {
                // containsKey is checked first because getBoolean would quietly return false for
                // an absent key; the same holds for getInt and 0 below.
                __spotFixName = bundle.getBoolean("spotFixName")
            } else {
                throw IllegalArgumentException("Required argument \"spotFixName\" is missing and does not have an android:defaultValue")
            }
            val __spotPosition : Int
            if (bundle.containsKey("spotPosition")) {
                __spotPosition = bundle.getInt("spotPosition")
            } else {
                throw IllegalArgumentException("Required argument \"spotPosition\" is missing and does not have an android:defaultValue")
            }
            val __category : MySpotCategory?
            if (bundle.containsKey("category")) {
                // The type check runs on the declared class, not on the stored value. If the class
                // were neither Parcelable nor Serializable, the read would fail with
                // UnsupportedOperationException even when the key is present. Enum classes pass
                // because they are Serializable.
                if (Parcelable::class.java.isAssignableFrom(MySpotCategory::class.java) ||
                        Serializable::class.java.isAssignableFrom(MySpotCategory::class.java)) {
                    // The cast accepts null but throws ClassCastException if the stored value has
                    // another type.
                    __category = bundle.get("category") as MySpotCategory?
                } else {
                    throw UnsupportedOperationException(MySpotCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast above lets null through, but this check refuses it, so category ends up
                // required and non-null.
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            val __mySpot : MySpot?
            if (bundle.containsKey("mySpot")) {
                if (Parcelable::class.java.isAssignableFrom(MySpot::class.java) ||
                        Serializable::class.java.isAssignableFrom(MySpot::class.java)) {
                    __mySpot = bundle.get("mySpot") as MySpot?
                } else {
                    throw UnsupportedOperationException(MySpot::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives null, so mySpot is optional; a key stored with null also
                // gives null through the cast.
                __mySpot = null
            }
            val __searchResult : SearchResult?
            if (bundle.containsKey("searchResult")) {
                if (Parcelable::class.java.isAssignableFrom(SearchResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchResult::class.java)) {
                    __searchResult = bundle.get("searchResult") as SearchResult?
                } else {
                    throw UnsupportedOperationException(SearchResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // searchResult follows the same optional rule as mySpot.
                __searchResult = null
            }
            return AddMySpotFragmentArgs(__spotName, __spotAddress, __spotFixName, __spotPosition,
                __category, __mySpot, __searchResult)
        }

        /** The same arguments from the view model's saved state (the navigation arguments it was created with). */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddMySpotFragmentArgs =
            fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AddMySpotFragmentArgs

        // Fields are compared with ==, so category, mySpot and searchResult rely on their own
        // equals.
        if (spotName != other.spotName) return false
        if (spotAddress != other.spotAddress) return false
        if (spotFixName != other.spotFixName) return false
        if (spotPosition != other.spotPosition) return false
        if (category != other.category) return false
        if (mySpot != other.mySpot) return false
        if (searchResult != other.searchResult) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in declaration order with multiplier 31, so order matters: for two
        // fields with hashes 2 and 5 the result is 31*2+5 = 67. spotPosition is added as its own
        // value, and the nullable fields count as 0 when null.
        var result = spotName.hashCode()
        result = 31 * result + spotAddress.hashCode()
        result = 31 * result + spotFixName.hashCode()
        result = 31 * result + spotPosition
        result = 31 * result + category.hashCode()
        result = 31 * result + (mySpot?.hashCode() ?: 0)
        result = 31 * result + (searchResult?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddMySpotFragmentArgs(" +
                "spotName=$spotName, " +
                "spotAddress=$spotAddress, " +
                "spotFixName=$spotFixName, " +
                "spotPosition=$spotPosition, " +
                "category=$category, " +
                "mySpot=$mySpot, " +
                "searchResult=$searchResult" +
                ")"
    }
}
