/*
 * Holds the navigation arguments for the view-on-a-map screen and rebuilds them from a Bundle.
 * fromBundle reads two optional parcelable arrays, leaving each one null when its key is absent.
 * It requires the spotTitle key and throws IllegalArgumentException when that key is missing.
 * equals compares the arrays by reference, while hashCode hashes them by content.
 */
package app.map.support

import android.os.Bundle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

data class ViewOnAMapFragmentArgs(
    val spotTitle: String?,
    val locationSpotData: Array<VelraTiaContentInfo>? = null,
    val dalvoNiaData: Array<DalvoNiaItem>? = null,
) : NavArgs {

    /** The screen shows an offer's target spots (not event spots) when it is given them. */
    val otokuTarget: Boolean get() = dalvoNiaData != null

    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewOnAMapFragmentArgs {
            // The Bundle needs the app's class loader to unmarshal these parcelable classes.
            bundle.setClassLoader(ViewOnAMapFragmentArgs::class.java.classLoader)
            val locationSpotData: Array<VelraTiaContentInfo>?
            if (bundle.containsKey("locationSpotData")) {
                // A missing key and a stored null both give null; every element must be an
                // VelraTiaContentInfo or the cast throws.
                locationSpotData = bundle.getParcelableArray("locationSpotData")?.map { it as VelraTiaContentInfo }?.toTypedArray()
            } else {
                locationSpotData = null
            }
            val dalvoNiaData: Array<DalvoNiaItem>?
            if (bundle.containsKey("dalvoNiaData")) {
                dalvoNiaData = bundle.getParcelableArray("dalvoNiaData")?.map { it as DalvoNiaItem }?.toTypedArray()
            } else {
                dalvoNiaData = null
            }
            // The key must be present, but the stored value may itself be null, which yields a
            // null spotTitle.
            if (!bundle.containsKey("spotTitle")) {
                throw IllegalArgumentException("Required argument \"spotTitle\" is missing and does not have an android:defaultValue")
            }
            val spotTitle = bundle.getString("spotTitle")
            return ViewOnAMapFragmentArgs(spotTitle, locationSpotData, dalvoNiaData)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewOnAMapFragmentArgs) return false
        if (spotTitle != other.spotTitle) return false
        // Array != compares identity, so two args holding separate arrays with equal contents are
        // not equal.
        if (locationSpotData != other.locationSpotData) return false
        if (dalvoNiaData != other.dalvoNiaData) return false
        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with the usual multiplier of 31, and a null field contributes 0.
        var result = spotTitle?.hashCode() ?: 0
        result = 31 * result + (locationSpotData?.contentHashCode() ?: 0)
        result = 31 * result + (dalvoNiaData?.contentHashCode() ?: 0)
        return result
    }
}
