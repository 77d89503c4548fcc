/*
 * Rebuilds the spot article fragment's navigation arguments from a Bundle. All three arguments are
 * optional: an absent key yields null, and a present key passes its stored value through, which
 * may itself be null.
 */
package app.fragment2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

/**
 * Activity・Fragment・Dialogに対する引数設定.
 */
public data class SpotArticleFragmentArgs(
    public val contentId: String? = null,
    public val contentsProviderId: String? = null,
    public val velraTiaContentInfo: VelraTiaContentInfo? = null
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SpotArticleFragmentArgs {
            // The class loader is set before reading so a stored VelraTiaContentInfo can be
            // unmarshalled.
            bundle.classLoader = SpotArticleFragmentArgs::class.java.classLoader
            val __contentId : String?
            if (bundle.containsKey("contentId")) {
                // A present key mapped to null still gives null, the same as an absent one.
                __contentId = bundle.getString("contentId")
            } else {
                __contentId = null
            }
            val __contentsProviderId : String?
            if (bundle.containsKey("contentsProviderId")) {
                __contentsProviderId = bundle.getString("contentsProviderId")
            } else {
                __contentsProviderId = null
            }
            val __velraTiaContentInfo : VelraTiaContentInfo?
            if (bundle.containsKey("velraTiaContentInfo")) {
                // Throws UnsupportedOperationException only when VelraTiaContentInfo is neither
                // Parcelable nor Serializable. Otherwise the stored value is cast, and a null
                // entry stays null.
                __velraTiaContentInfo  = if (Parcelable::class.java.isAssignableFrom(VelraTiaContentInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(VelraTiaContentInfo::class.java)) {
                    bundle.get("velraTiaContentInfo") as VelraTiaContentInfo?
                } else {
                    throw UnsupportedOperationException(VelraTiaContentInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __velraTiaContentInfo = null
            }
            // For example, a bundle holding only contentId produces args with contentsProviderId
            // and velraTiaContentInfo both null.
            return SpotArticleFragmentArgs(__contentId,
                    __contentsProviderId, __velraTiaContentInfo)
        }
    }
}
