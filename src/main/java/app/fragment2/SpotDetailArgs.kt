/*
 * Holds the spot detail screen's navigation arguments and rebuilds them from a Bundle, checking
 * each key before reading it. spot must be present and non-null, while karte_view_title and
 * myRouteTag must be present but may hold null. Any missing key throws IllegalArgumentException.
 */
package app.fragment2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.entity.PlaceInfo
import java.io.Serializable

/**
 * スポット詳細画面の引数
 */
data class SpotDetailArgs(
    /**
     * スポット情報
     */
    val spot: PlaceInfo,
    /**
     * カルテ側の画面名
     */
    val karteViewTitle: String?,
    /**
     * マイルートのタグ
     */
    val myRouteTag: String?,
) : NavArgs {
    /**
     * The text names SpotDetailFragmentArgs, not this class's own name.
     */
    override fun toString(): String =
        "SpotDetailFragmentArgs(spot=$spot, karteViewTitle=$karteViewTitle, myRouteTag=$myRouteTag)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpotDetailArgs {
            // The class loader is set first so the bundle can unpack the PlaceInfo object stored
            // under spot.
            bundle.setClassLoader(SpotDetailArgs::class.java.classLoader)
            val __spot : PlaceInfo?
            if (bundle.containsKey("spot")) {
                // bundle.get is used only when PlaceInfo is Parcelable or Serializable; otherwise
                // UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(PlaceInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
                    __spot = bundle.get("spot") as PlaceInfo?
                } else {
                    throw UnsupportedOperationException(
                        PlaceInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, unlike the two string
                // arguments.
                if (__spot == null) {
                    throw IllegalArgumentException(
                        "Argument \"spot\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spot\" is missing and does" +
                        " not have an android:defaultValue")
            }
            val __karteViewTitle : String?
            if (bundle.containsKey("karte_view_title")) {
                // A stored null is accepted as null; only a missing key throws.
                __karteViewTitle = bundle.getString("karte_view_title")
            } else {
                throw IllegalArgumentException("Required argument \"karte_view_title\" is missing" +
                        " and does not have an android:defaultValue")
            }
            val __myRouteTag : String?
            if (bundle.containsKey("myRouteTag")) {
                __myRouteTag = bundle.getString("myRouteTag")
            } else {
                throw IllegalArgumentException("Required argument \"myRouteTag\" is missing and" +
                        " does not have an android:defaultValue")
            }
            return SpotDetailArgs(__spot, __karteViewTitle, __myRouteTag)
        }
    }
}
