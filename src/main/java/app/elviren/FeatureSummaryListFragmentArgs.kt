/*
 * Reads the three navigation arguments of the feature summary list into one immutable value, from
 * either a Bundle or a SavedStateHandle. Each key must be present, though its stored value may be
 * null, and a missing key throws IllegalArgumentException naming that key. The title is stored
 * under "karte_view_title" while the property is karteViewTitle, so the key and the property name
 * differ.
 */
package app.elviren

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FeatureSummaryListFragmentArgs(
    val featureId: String?,
    val summaryId: String?,
    val karteViewTitle: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeatureSummaryListFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(FeatureSummaryListFragmentArgs::class.java.classLoader)
            // containsKey tells an absent key, which fails, apart from a key stored with a null
            // value, which is accepted as null.
            val featureId: String?
            if (bundle.containsKey("featureId")) {
                featureId = bundle.getString("featureId")
            } else {
                throw IllegalArgumentException("Required argument \"featureId\" is missing and does not have an android:defaultValue")
            }
            val id: String?
            if (bundle.containsKey("summaryId")) {
                id = bundle.getString("summaryId")
            } else {
                throw IllegalArgumentException("Required argument \"summaryId\" is missing and does not have an android:defaultValue")
            }
            val karteViewTitle: String?
            if (bundle.containsKey("karte_view_title")) {
                karteViewTitle = bundle.getString("karte_view_title")
            } else {
                throw IllegalArgumentException("Required argument \"karte_view_title\" is missing and does not have an android:defaultValue")
            }
            return FeatureSummaryListFragmentArgs(featureId, id, karteViewTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeatureSummaryListFragmentArgs {
            // Local helper that applies the same present-or-throw rule as fromBundle to one key.
            fun required(key: String): String? {
                if (!savedStateHandle.contains(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
                return savedStateHandle.get<String>(key)
            }
            // Arguments are read left to right, so when several keys are missing the error names
            // featureId first.
            return FeatureSummaryListFragmentArgs(required("featureId"), required("summaryId"), required("karte_view_title"))
        }
    }
}
