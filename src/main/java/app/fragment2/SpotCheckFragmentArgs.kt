/*
 * Holds the navigation arguments for a spot check screen and rebuilds them from a Bundle or a
 * SavedStateHandle. Both factories throw IllegalArgumentException rather than build args without
 * the item array, and the two failures, a missing key and a null value, carry different messages.
 */
package app.fragment2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.compose.search.GeneralUtils
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import util.ParcelUtils

/**
 * dalvoNiaData is required and non-null. spotTitle is optional.
 */
data class SpotCheckFragmentArgs(
    val dalvoNiaData: Array<DalvoNiaItem>,
    val spotTitle: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : SpotCheckFragmentArgs {
            val otargetSpotData : Array<DalvoNiaItem>?
            if (ParcelUtils.requireKey (bundle, "bundle", SpotCheckFragmentArgs::class.java, "dalvoNiaData")) {
                otargetSpotData = bundle.getParcelableArray("dalvoNiaData")?.let { other ->
                    val ltargetSpotDataArray : MutableList<DalvoNiaItem> = mutableListOf()
                    for (item in other) {
                        // Each element is cast on its own because getParcelableArray yields
                        // Parcelable items, and an element that is not a DalvoNiaItem throws
                        // ClassCastException.
                        ltargetSpotDataArray.add(item as DalvoNiaItem)
                    }
                    ltargetSpotDataArray.toTypedArray()
                }
                if (otargetSpotData == null) {
                    throw IllegalArgumentException("Argument \"dalvoNiaData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dalvoNiaData\" is missing and does not have an android:defaultValue")
            }
            val ospotTitle : String?
            ospotTitle = if (bundle.containsKey("spotTitle")) {
                bundle.getString("spotTitle")
            } else
                null
            return SpotCheckFragmentArgs(otargetSpotData, ospotTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SpotCheckFragmentArgs {
            if (!savedStateHandle.contains("dalvoNiaData")) {
                throw IllegalArgumentException("Required argument \"dalvoNiaData\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null ends in the non-null message, which differs
            // from the missing-key message above.
            val dalvoNiaData = savedStateHandle.get<Array<Parcelable>>("dalvoNiaData")?.map { it as DalvoNiaItem }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"dalvoNiaData\" is marked as non-null but was passed a null value")
            // spotTitle needs no contains check, since get returns null for an absent key.
            return SpotCheckFragmentArgs(dalvoNiaData, savedStateHandle.get<String>("spotTitle"))
        }
    }

    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other !is SpotCheckFragmentArgs) return false
        if (!dalvoNiaData.equals(other.dalvoNiaData)) return false
        if (spotTitle != other.spotTitle) return false
        return true
    }

    override fun hashCode() : Int {
        // The hash goes by array contents, so args built from arrays with equal contents hash
        // alike, and a null spotTitle contributes 0.
        var result = dalvoNiaData.contentHashCode()
        result = 31 * result + (spotTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString() : String {
        // contentToString prints the items themselves, for example dalvoNiaData=[a, b], rather
        // than the array's identity.
        return GeneralUtils.concatFive ("SpotCheckFragmentArgs(dalvoNiaData=", dalvoNiaData.contentToString (), ", spotTitle=", spotTitle, ")")
    }
}
