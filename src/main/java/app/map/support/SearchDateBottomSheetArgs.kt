/*
 * Holds the search date bottom sheet's three required navigation arguments (a date, a result key
 * and a transport search type), with equality over all three. fromBundle reads them in the order
 * date, resultKey, trsType and throws at the first one that is missing or null, so a returned
 * instance never has a null field.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.data.repository.RouteSearchDate

class SearchDateBottomSheetArgs(
    @JvmField val date: RouteSearchDate,
    @JvmField val resultKey: String,
    @JvmField val trsType: SearchTrsType
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchDateBottomSheetArgs) {
            return false
        }
        if (this.date != other.date) {
            return false
        }
        if (this.resultKey != other.resultKey) {
            return false
        }
        if (this.trsType != other.trsType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Gives the same result as the usual 31-based combination. With hashes date 2, resultKey 3
        // and trsType 5, it gives (2*31+3)*31+5 = 2020.
        return this.trsType.hashCode() + (this.date.hashCode() * 31 + this.resultKey.hashCode()) * 31
    }

    override fun toString(): String {
        return "SearchDateBottomSheetDialogArgs(date=" + this.date + ", resultKey=" + this.resultKey + ", trsType=" + this.trsType + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchDateBottomSheetArgs {
            // Before any read, the bundle's class loader is set to this class's loader, so that
            // bundle.get can rebuild app classes such as RouteSearchDate from parcelled data.
            val date: RouteSearchDate?
            bundle.setClassLoader(SearchDateBottomSheetArgs::class.java.getClassLoader())
            if (!bundle.containsKey("date")) {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(RouteSearchDate::class.java) && !Serializable::class.java.isAssignableFrom(RouteSearchDate::class.java)) {
                // This check depends only on the RouteSearchDate class, not on the bundle, so if
                // that type is neither Parcelable nor Serializable it fails on every call. Enums
                // pass because they are Serializable.
                throw UnsupportedOperationException(RouteSearchDate::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                date = bundle.get("date") as RouteSearchDate?
                if (date == null) {
                    // A key that is present but mapped to null is rejected separately from a
                    // missing key, with its own message.
                    throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                } else {
                    // resultKey is read with getString, so unlike date and trsType it needs no
                    // type check.
                    if (bundle.containsKey("resultKey")) {
                        val resultKey = bundle.getString("resultKey")
                        if (resultKey == null) {
                            throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                        } else if (bundle.containsKey("trsType")) {
                            if (!Parcelable::class.java.isAssignableFrom(SearchTrsType::class.java) && !Serializable::class.java.isAssignableFrom(SearchTrsType::class.java)) {
                                throw UnsupportedOperationException(SearchTrsType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                            } else {
                                val searchTrsType = bundle.get("trsType") as SearchTrsType?
                                if (searchTrsType == null) {
                                    throw IllegalArgumentException("Argument \"trsType\" is marked as non-null but was passed a null value.")
                                } else {
                                    return SearchDateBottomSheetArgs(date, resultKey, searchTrsType)
                                }
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"trsType\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        // Reached only after date has been read and checked.
                        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
                    }
                }
            }
        }
    }
}
